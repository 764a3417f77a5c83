/*
 * A timed result that keeps the app graph, the context, the timer settings, the clock, the tracker
 * and the timestamp it was built for. Each is stored as given, and the timestamp is a boxed Long,
 * so it may be null.
 */
package app.factory;

import timer.TimedResult;
import tracking.Tracker;

/**
 * Timed component under a timer's context and clock, built for a timestamp.
 */
public final class TimedComponent implements TimedResult {
    public final AppComponent graph;
    public final AppContext context;
    public final TimerConfig config;
    public final Clock clock;
    public final Tracker module;
    public final Long timestamp;

    public TimedComponent(AppComponent graph, AppContext context, TimerConfig config, Clock clock, Tracker module, Long timestamp) {
        this.graph = graph;
        this.context = context;
        this.config = config;
        this.clock = clock;
        this.module = module;
        this.timestamp = timestamp;
    }
}
