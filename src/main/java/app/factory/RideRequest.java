package app.factory;

import app.options.RouteOptions;
import app.ride.RideComponent;

/**
 * A ride request's component for its id.
 */
public final class RideRequest extends IdRequest implements RideComponent {
    public RideRequest(DriverSettings2 context, ComponentFactory factory, RouteOptions options, Long id) {
        super(context, factory, id);
    }
}
