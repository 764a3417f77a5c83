/*
 * Holds the graph, context, order-finish binding, launched job and tracker an order component is
 * built with; each is stored as given and none is created here.
 */
package app.factory;

import order.Component;
import tracking.Tracker;

/**
 * Order component under a launched job, with its own tracker.
 */
public final class OrderComponent implements Component {
    public final AppComponent graph;
    public final AppContext context;
    public final OrderFinishBinding options;
    public final LaunchedJob registry;
    public final Tracker tracker;

    public OrderComponent(AppComponent graph, AppContext context, OrderFinishBinding options, LaunchedJob registry, Tracker tracker) {
        this.graph = graph;
        this.context = context;
        this.options = options;
        this.registry = registry;
        this.tracker = tracker;
    }
}
