/*
 * Creates child components that all share one set of four parent objects. Each build method pairs
 * the stored graph, context, options and registry with a freshly made module and returns a new
 * child object. Nothing changes after construction, so the methods can be called in any order and
 * any number of times. Each call yields a separate instance and reuses nothing from earlier calls.
 */
package app.factory;

import app.history.rib.HistoryBuilder;
import app.history.rib.HistoryComponent;
import app.network.MapPoint;
import app.transfer.money.Builder;
import app.history.rib.VariantModule;
import order.Component;
import order.ComponentBuilder;
import result.Result;
import result.ResultBuilder;
import tracking.Tracker;
import i6.MainComponent;

public final class ComponentFactory implements HistoryBuilder, ComponentBuilder, Builder, ResultBuilder {
    public final AppComponent graph;

    public final MainComponent context;

    public final OrderFinishBinding options;

    public final LaunchedJob registry;

    public ComponentFactory(AppComponent graph, MainComponent context, OrderFinishBinding options, LaunchedJob registry) {
        this.graph = graph;
        this.context = context;
        this.options = options;
        this.registry = registry;
    }

    
    @Override
    public Result build() {
        // The VariantModule is made with 6 on every call, so each session child gets its own
        // module instance and none is shared between calls.
        SessionBinding sessionBinding = new SessionBinding(this.graph,this.context,this.options,this.registry,new VariantModule(6));
        return sessionBinding;
    }

    
    @Override
    public Component buildOrder() {
        OrderComponent out = new OrderComponent(this.graph, this.context, this.options, this.registry, new Tracker());
        return out;
    }

    
    @Override
    public CachedProviderFactory buildCachedProvider() {
        CachedProviderFactory out = new CachedProviderFactory(this.graph, this.context, this.options, this.registry, new MapPoint());
        return out;
    }

    
    @Override
    public HistoryComponent buildHistory() {
        HistoryBinding out = new HistoryBinding(this.graph, this.context, this.options, this.registry, new MapPoint());
        return out;
    }
}
