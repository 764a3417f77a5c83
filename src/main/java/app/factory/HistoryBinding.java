/*
 * Child component for history that wires one memoized presenter provider in its constructor and
 * hands out collaborators on demand. The constructor combines the supplied module with the graph's
 * optionalTimeout and historyProvider and the services' pointProvider into a HistoryFactory.
 * Wrapping that in DoubleCheck means getResult returns the same presenter on every call.
 * historyStore and navigator, by contrast, make a new object on each call.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import app.history.rib.HistoryComponent;
import app.history.rib.HistoryFactory;
import historyrib.HistoryPresenter;
import app.network.MapPoint;
import w9.DialogController;
import historydata.HistoryStore;
import view.binding.BindingBuilder;

public final class HistoryBinding implements HistoryComponent {
    public final Provider output;

    public final AppComponent graph;

    public final AppContext context;

    public final OrderFinishBinding config;

    public final LaunchedJob services;

    /**
     * Passed to BindingBuilder so the store it builds refers back to this component.
     */
    public final HistoryBinding self = this;

    public HistoryBinding(AppComponent graph, AppContext context,
            OrderFinishBinding config, LaunchedJob services, MapPoint module) {
        this.graph = graph;
        this.context = context;
        this.config = config;
        this.services = services;
        Provider pointProvider = this.services.pointProvider;
        Provider historyProvider = this.graph.historyProvider;
        Factory optionalTimeout = this.graph.optionalTimeout;
        this.output = DoubleCheck.provider(new HistoryFactory(module, optionalTimeout, pointProvider, historyProvider));
    }

    
    @Override
    public DialogController getResult() {
        // The cast succeeds only if the factory's object is a HistoryPresenter; otherwise a
        // ClassCastException surfaces here.
        return (HistoryPresenter) this.output.get();
    }

    
    @Override
    public HistoryStore historyStore() {
        // Each call returns a fresh BindingBuilder tied back to this component, so two calls give
        // two distinct store objects.
        return new BindingBuilder(this.graph, this.context, this.config, this.services, this.self, 11);
    }

    
    @Override
    public Navigator navigator() {
        return new Navigator(0);
    }
}
