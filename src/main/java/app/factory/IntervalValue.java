/*
 * Stores what a value component for one interval is built with: the root graph, its root component
 * and state, a map-point module and the interval itself. Parent and holder are kept as Object.
 */
package app.factory;

import app.network.MapPoint;
import value.ValueComponent;

/**
 * Value component under the root graph, built for an interval.
 */
public final class IntervalValue implements ValueComponent {
    public final AppComponent graph;
    public final Object parent;
    public final Object holder;
    public final MapPoint module;
    public final Long interval;

    public IntervalValue(AppComponent graph, RootComponent parent, RootState holder, MapPoint module, Long interval) {
        this.graph = graph;
        this.parent = parent;
        this.holder = holder;
        this.module = module;
        this.interval = interval;
    }
}
