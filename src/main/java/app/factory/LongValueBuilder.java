/*
 * Builder with one shared long slot behind five setters and five build methods, each pair exposed
 * through a different step interface. Every setter writes the same timestamp and returns this, so
 * callers reach a build method through whichever step type they hold, and the last value written
 * is the one used. Every build method first checks that the slot is set, then passes the three
 * parents, a fresh module and the value into a new child.
 */
package app.factory;

import dagger.internal.Preconditions;

import app.prinono.Timer;
import app.network.MapPoint;
import delay.DelayComponent;
import delay.DelayStep;
import stream.StreamBuilder;
import stream.StreamComponent;
import timer.TimedResult;
import timer.TimerStep;
import tracking.Tracker;
import value.ValueComponent;
import value.ValueStep;
import window.WindowComponent;
import window.WindowStep;

public final class LongValueBuilder implements StreamBuilder, ValueStep, TimerStep, WindowStep, DelayStep {
    public final AppComponent graph;

    public final RootComponent source;

    public final RootState holder;

    /**
     * Null until a setter runs. It is kept after building, so a later build without a new setter
     * reuses the previous value, whichever setter wrote it.
     */
    public Long timestamp;

    public LongValueBuilder(AppComponent graph, RootComponent source, RootState holder) {
        this.graph = graph;
        this.source = source;
        this.holder = holder;
    }

    
    @Override
    public ValueStep withInterval(long l) {
        this.timestamp = l;
        return this;
    }

    
    @Override
    public ValueComponent buildValue() {
        // Throws an IllegalStateException naming Long when no setter has run, before any child is
        // made; the other build methods check the same way.
        Preconditions.checkBuilderRequirement(this.timestamp, Long.class);
        IntervalValue out = new IntervalValue(this.graph, this.source, this.holder, new MapPoint(), this.timestamp);
        return out;
    }

    
    @Override
    public StreamBuilder withEnd(long l) {
        this.timestamp = l;
        return this;
    }

    
    @Override
    public TimerStep withTimestamp(long l) {
        this.timestamp = l;
        return this;
    }

    
    @Override
    public TimedResult buildTimer() {
        Preconditions.checkBuilderRequirement(this.timestamp, Long.class);
        // Timer and window children get a fresh Tracker module, value and stream children a
        // MapPoint, and only the delay child a Timer.
        TimedValue out = new TimedValue(this.graph, this.source, this.holder, new Tracker(), this.timestamp);
        return out;
    }

    
    @Override
    public WindowComponent buildWindow() {
        Preconditions.checkBuilderRequirement(this.timestamp, Long.class);
        // This Clock is built from the root parents, so it differs from the clock a
        // DurationBuilder is given from outside.
        Clock out = new Clock(this.graph, this.source, this.holder, new Tracker(), this.timestamp);
        return out;
    }

    
    @Override
    public DelayStep withDelay(long l) {
        this.timestamp = l;
        return this;
    }

    
    @Override
    public DelayComponent build() {
        Preconditions.checkBuilderRequirement(this.timestamp, Long.class);
        DelayValue out = new DelayValue(this.graph, this.source, this.holder, new Timer(), this.timestamp);
        return out;
    }

    
    @Override
    public StreamComponent buildStream() {
        Preconditions.checkBuilderRequirement(this.timestamp, Long.class);
        // Uses the RootComponent/RootState constructor, so the stream provider has kind 1. Its
        // createBuilder therefore returns a ScopedDialogFactory.
        StreamProvider out = new StreamProvider(this.graph, this.source, this.holder, new MapPoint(), this.timestamp);
        return out;
    }

    
    @Override
    public WindowStep withStart(long l) {
        this.timestamp = l;
        return this;
    }
}
