/*
 * Loader child component whose behaviour is fixed by which constructor ran: the LoaderInput
 * constructor sets kind 0 and the TimerConfig constructor sets kind 1, and each later method
 * switches on that kind. Both constructors build the same memoized provider from the module and
 * the given Long, so provide hands back one shared Loader either way. The kind only changes which
 * config type input is cast to and which numbered builder, reader factory or module builder is
 * returned.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.network.MapPoint;
import app.ribs.factories.Loader;
import app.ribs.factories.LoaderComponent;
import app.ribs.factories.ProviderFactory;
import w9.DialogController;
import dialog.DialogStep;
import loader.LoaderConfig;
import view.binding.BindingBuilder;

public final class LoaderProvider implements LoaderComponent {
    public final Provider resolved;

    public final AppComponent graph;

    public final AppContext context;

    /**
     * Typed as Object because it holds a LoaderInput for kind 0 and a TimerConfig for kind 1.
     */
    public final Object input;

    public final LoaderComponent self;

    /**
     * createLoader relies on this kind matching the stored input's type; a mismatch would make its
     * cast throw ClassCastException.
     */
    public final int kind;

    public LoaderProvider(AppComponent graph, AppContext context,
            LoaderInput loaderInput, MapPoint module, Long l) {
        this.kind = 0;
        this.self = this;
        this.graph = graph;
        this.context = context;
        this.input = loaderInput;
        Factory value = InstanceFactory.create(l);
        this.resolved = DoubleCheck.provider(new ProviderFactory(module, value, 0));
    }

    
    @Override
    public DialogController provide() {
        switch (this.kind) {
            case 0:
                return (Loader) this.resolved.get();
            default:
                return (Loader) this.resolved.get();
        }
    }

    
    @Override
    public LoaderConfig createLoader() {
        switch (this.kind) {
            case 0:
                return new BindingBuilder(this.graph, this.context, (LoaderInput) this.input, (LoaderProvider) this.self, 2);
            default:
                return new BindingBuilder(this.graph, this.context, (TimerConfig) this.input, (LoaderProvider) this.self, 4);
        }
    }

    
    @Override
    public ReaderFactory createReader() {
        switch (this.kind) {
            case 0:
                return new ReaderFactory(3);
            default:
                return new ReaderFactory(5);
        }
    }

    
    @Override
    public DialogStep createBuilder() {
        switch (this.kind) {
            case 0:
                // ModuleBuilder 19 produces a ProviderSwitch with 26 when built, while the kind 1
                // branch's ModuleBuilder 24 produces a ProviderHolder with 1.
                return new ModuleBuilder(19);
            default:
                return new ModuleBuilder(24);
        }
    }

    public LoaderProvider(AppComponent graph, AppContext context,
            TimerConfig timerConfig, MapPoint module, Long l) {
        this.kind = 1;
        this.self = this;
        this.graph = graph;
        this.context = context;
        this.input = timerConfig;
        Factory value = InstanceFactory.create(l);
        this.resolved = DoubleCheck.provider(new ProviderFactory(module, value, 0));
    }
}
