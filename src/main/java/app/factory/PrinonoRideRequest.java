package app.factory;

import app.options.RouteOptions;
import app.ride.RideComponent;

/**
 * A ride request's component for its id, under a timed route.
 */
public final class PrinonoRideRequest extends IdRequest implements RideComponent {
    public final PrinonoRequest parent;

    public PrinonoRideRequest(DriverSettings2 context, ComponentFactory factory, PrinonoRequest parent, RouteOptions options, Long id) {
        super(context, factory, id);
        this.parent = parent;
    }
}
