/*
 * Delay component that holds the root graph, its parent component and state, a Timer module and a
 * delay. The constructor stores each argument unchanged. The delay is a boxed Long that is not
 * checked, so it can be null.
 */
package app.factory;

import app.prinono.Timer;
import delay.DelayComponent;

/**
 * Delay component under the root graph, built for a delay.
 */
public final class DelayValue implements DelayComponent {
    public final AppComponent graph;
    public final Object parent;
    public final Object holder;
    public final Timer module;
    public final Long delay;

    public DelayValue(AppComponent graph, RootComponent parent, RootState holder, Timer module, Long delay) {
        this.graph = graph;
        this.parent = parent;
        this.holder = holder;
        this.module = module;
        this.delay = delay;
    }
}
