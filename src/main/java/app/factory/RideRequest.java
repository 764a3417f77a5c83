package app.factory;

import app.options.RouteOptions;
import app.ribs.factories.Loader;
import app.ride.RideComponent;
import w9.DialogController;

/**
 * A ride request's component for its id.
 */
public final class RideRequest implements RideComponent {
    public final DriverSettings2 context;
    public final ComponentFactory factory;
    private final Loader result;

    public RideRequest(DriverSettings2 context, ComponentFactory factory, RouteOptions options, Long id) {
        this.context = context;
        this.factory = factory;
        this.result = new Loader(id);
    }

    @Override
    public DialogController getResult() {
        return result;
    }
}
