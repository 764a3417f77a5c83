package orders;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_AddressPoint;

/**
 * A point of an order's route: its address as text and its position in degrees.
 */
public final class RoutePoint {
    public String address;
    public double latitude;
    public double longitude;

    /** The position as the dispatch's address point gives it: [longitude, latitude]. */
    public WS_AddressPoint addressPoint() {
        WS_AddressPoint addressPoint = new WS_AddressPoint();
        addressPoint.point = new WS_AddressPoint.Point();
        addressPoint.point.coordinates = new float[]{(float) longitude, (float) latitude};
        return addressPoint;
    }
}
