/*
 * Stream child component built by one of two constructors: the AppContext and OrderFinishBinding
 * one sets kind 0, and the RootComponent and RootState one sets kind 1. The chosen parents are
 * kept as untyped source and holder. Both constructors chain the same two memoized providers, so
 * provide returns one shared Stream regardless of kind. The kind only decides which dialog builder
 * createBuilder returns and which parent types createHandler casts source and holder back to.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.camera.PhotoRouteBuilder;
import app.network.MapPoint;
import w9.DialogController;
import dialog.DialogStep;
import stream.Stream;
import stream.StreamComponent;
import wrapper.ProviderWrapper;

public final class StreamProvider implements StreamComponent {
    public final Provider resolved;

    public final AppComponent graph;

    /**
     * Typed as Object because it holds an AppContext for kind 0 and a RootComponent for kind 1;
     * holder likewise holds an OrderFinishBinding or a RootState, and createHandler casts both
     * according to kind.
     */
    public final Object source;

    public final Object holder;

    public final Factory value;

    public final StreamComponent self;

    public final int kind;

    public StreamProvider(AppComponent graph, AppContext context,
            OrderFinishBinding binding, MapPoint module, Long l) {
        this.kind = 0;
        this.self = this;
        this.graph = graph;
        this.source = context;
        this.holder = binding;
        this.value = InstanceFactory.create(l);
        Provider locationProvider = this.graph.locationProvider;
        Provider navigationProvider = this.graph.navigationProvider;
        // The inner provider combines the graph's location and navigation providers and is
        // memoized. It is then fed, together with the Long instance, into the outer provider, so
        // each stage builds its object at most once per StreamProvider.
        Provider wrapped = DoubleCheck.provider(new ProviderWrapper(module, locationProvider, navigationProvider, 2));
        this.resolved = DoubleCheck.provider(new ProviderWrapper(module, this.value, wrapped, 3));
    }

    
    @Override
    public DialogController provide() {
        switch (this.kind) {
            case 0:
                return (Stream) this.resolved.get();
            default:
                return (Stream) this.resolved.get();
        }
    }

    
    @Override
    public DialogStep createBuilder() {
        switch (this.kind) {
            case 0:
                // ModuleBuilder 9 yields a ProviderSwitch with 16 when built.
                return new ModuleBuilder(9);
            default:
                return new ScopedDialogFactory(22);
        }
    }

    
    @Override
    public PhotoRouteBuilder createHandler() {
        switch (this.kind) {
            case 0:
                // The handler's leading number is 2 for kind 0 and 1 for kind 1, and it receives
                // the parents cast back to the types the matching constructor stored.
                return new DialogHolder(2, (AppContext) this.source, (OrderFinishBinding) this.holder, this.graph, (StreamProvider) this.self);
            default:
                return new DialogHolder(1, (RootComponent) this.source, (RootState) this.holder, this.graph, (StreamProvider) this.self);
        }
    }

    public StreamProvider(AppComponent graph, RootComponent root, RootState state,
            MapPoint module, Long l) {
        this.kind = 1;
        this.self = this;
        this.graph = graph;
        this.source = root;
        this.holder = state;
        this.value = InstanceFactory.create(l);
        Provider locationProvider = this.graph.locationProvider;
        Provider navigationProvider = this.graph.navigationProvider;
        Provider wrapped = DoubleCheck.provider(new ProviderWrapper(module, locationProvider, navigationProvider, 2));
        this.resolved = DoubleCheck.provider(new ProviderWrapper(module, this.value, wrapped, 3));
    }
}
