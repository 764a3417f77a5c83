package app.factory;

import window.WindowComponent;
import tracking.Tracker;

/**
 * The root graph's clock: a window component built for a start time.
 */
public final class Clock implements WindowComponent {
    public final AppComponent graph;
    public final Object parent;
    public final Object holder;
    public final Tracker module;
    public final Long timestamp;

    public Clock(AppComponent graph, RootComponent parent, RootState holder, Tracker module, Long timestamp) {
        this.graph = graph;
        this.parent = parent;
        this.holder = holder;
        this.module = module;
        this.timestamp = timestamp;
    }
}
