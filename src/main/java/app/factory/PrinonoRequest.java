package app.factory;

import app.items.ItemOptions;
import app.timestamp.RouteComponent;

/**
 * A timed route's component for its id; the ride and item components of a hitchhike ticket are
 * built under it.
 */
public final class PrinonoRequest extends IdRequest implements RouteComponent {
    public PrinonoRequest(DriverSettings2 context, ComponentFactory factory, ItemOptions options, Long id) {
        super(context, factory, id);
    }
}
