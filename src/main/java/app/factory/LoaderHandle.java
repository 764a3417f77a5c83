/*
 * Wraps a LoaderProvider and passes each LoaderComponent call straight to it. The graph, context,
 * timer config, module and deadline go only into that provider; the clock is kept as a field.
 */
package app.factory;

import app.network.MapPoint;
import app.ribs.factories.LoaderComponent;
import dialog.DialogStep;
import loader.LoaderConfig;
import w9.DialogController;

/**
 * A timer's loader under a clock: the loader a TimerConfig gives, built for the deadline.
 */
public final class LoaderHandle implements LoaderComponent {
    public final Clock clock;
    public final LoaderProvider loader;

    public LoaderHandle(AppComponent graph, AppContext context, TimerConfig config, Clock clock, MapPoint module, Long deadline) {
        this.clock = clock;
        // Each handle constructs its own LoaderProvider, so two handles never share one delegate.
        this.loader = new LoaderProvider(graph, context, config, module, deadline);
    }

    @Override
    public DialogController provide() {
        // Every method here delegates, so whether a result is cached or rebuilt per call is
        // decided by LoaderProvider.
        return loader.provide();
    }

    @Override
    public LoaderConfig createLoader() {
        return loader.createLoader();
    }

    @Override
    public ReaderFactory createReader() {
        return loader.createReader();
    }

    @Override
    public DialogStep createBuilder() {
        return loader.createBuilder();
    }
}
