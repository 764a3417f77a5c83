package app.factory;

import app.options.RouteOptions;
import app.ribs.factories.Loader;
import app.ride.RideComponent;
import w9.DialogController;

/**
 * A ride request's component for its id, under a timed route.
 */
public final class PrinonoRideRequest implements RideComponent {
    public final DriverSettings2 context;
    public final ComponentFactory factory;
    public final PrinonoRequest parent;
    private final Loader result;

    public PrinonoRideRequest(DriverSettings2 context, ComponentFactory factory, PrinonoRequest parent, RouteOptions options, Long id) {
        this.context = context;
        this.factory = factory;
        this.parent = parent;
        this.result = new Loader(id);
    }

    @Override
    public DialogController getResult() {
        return result;
    }
}
