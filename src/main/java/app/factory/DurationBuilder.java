/*
 * Two-step builder for timed children: a setter stores one long, then a build method checks that
 * it was set and passes it, with the three parents and the clock, into a new component.
 * withTimestamp and withDeadline write the same field, so the later call wins.
 */
package app.factory;

import dagger.internal.Preconditions;

import app.network.MapPoint;
import app.ribs.factories.LoaderComponent;
import app.ribs.factories.TimedBuilder;
import timer.TimedResult;
import timer.TimerStep;
import tracking.Tracker;

public final class DurationBuilder implements TimerStep, TimedBuilder {
    public final AppComponent graph;

    public final AppContext context;

    public final TimerConfig config;

    /**
     * Boxed so that null can mean "not yet set", which both build methods check for. It is never
     * cleared, so a second build reuses the last value.
     */
    public Long timestamp;

    public final Clock clock;

    public DurationBuilder(AppComponent graph, AppContext context, TimerConfig config,
            Clock clock) {
        this.graph = graph;
        this.context = context;
        this.config = config;
        this.clock = clock;
    }

    
    @Override
    public TimerStep withTimestamp(long l) {
        this.timestamp = l;
        return this;
    }

    
    @Override
    public TimedResult buildTimer() {
        // Throws an IllegalStateException naming Long when neither setter has run, before any
        // child is made.
        Preconditions.checkBuilderRequirement(this.timestamp, Long.class);
        TimedComponent out = new TimedComponent(this.graph, this.context, this.config, this.clock, new Tracker(), this.timestamp);
        return out;
    }

    
    @Override
    public TimedBuilder withDeadline(long l) {
        this.timestamp = l;
        return this;
    }

    
    @Override
    public LoaderComponent buildLoader() {
        Preconditions.checkBuilderRequirement(this.timestamp, Long.class);
        LoaderHandle out = new LoaderHandle(this.graph, this.context, this.config, this.clock, new MapPoint(), this.timestamp);
        return out;
    }
}
