/*
 * A timed result under the root graph that stores the app graph, the root component and the root
 * state in Object-typed fields. It also keeps the tracker and a boxed timestamp, each as given.
 */
package app.factory;

import timer.TimedResult;
import tracking.Tracker;

/**
 * Timed component under the root graph, built for a timestamp.
 */
public final class TimedValue implements TimedResult {
    public final AppComponent graph;
    public final Object parent;
    public final Object holder;
    public final Tracker module;
    public final Long timestamp;

    public TimedValue(AppComponent graph, RootComponent parent, RootState holder, Tracker module, Long timestamp) {
        this.graph = graph;
        this.parent = parent;
        this.holder = holder;
        this.module = module;
        this.timestamp = timestamp;
    }
}
