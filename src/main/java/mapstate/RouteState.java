package mapstate;

import java.util.List;

import geo.GeoPoint;

/**
 * The route a map view draws: its points in order.
 */
public final class RouteState {
    public final List<GeoPoint> points;

    public RouteState(List<GeoPoint> points) {
        this.points = points;
    }
}
