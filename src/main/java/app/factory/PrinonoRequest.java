package app.factory;

import app.items.ItemOptions;
import app.ribs.factories.Loader;
import app.timestamp.RouteComponent;
import w9.DialogController;

/**
 * A timed route's component for its id; the ride and item components of a hitchhike ticket are
 * built under it.
 */
public final class PrinonoRequest implements RouteComponent {
    public final DriverSettings2 context;
    public final ComponentFactory factory;
    private final Loader result;

    public PrinonoRequest(DriverSettings2 context, ComponentFactory factory, ItemOptions options, Long id) {
        this.context = context;
        this.factory = factory;
        this.result = new Loader(id);
    }

    @Override
    public DialogController getResult() {
        return result;
    }
}
