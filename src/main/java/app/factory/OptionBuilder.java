/*
 * Gathers a listener, a boxed mode byte and a GeoPoint through chained setters, then build() turns
 * them into a new PrinonoComponent whose result is a DoubleCheck-cached ResultFactory. That
 * ResultFactory takes a ContextProvider(22), the location, the held resultProvider, and the
 * listener and flag factories that are also stored on the component. The setters may run in any
 * order, but all three must run before build. The variant, fixed by which constructor ran, sets
 * only the component number: 0 gives 19, 1 gives 20, 2 gives 21 and 3 gives 22.
 */
package app.factory;

import prinono.PrinonoBuilder;
import prinono.PrinonoListener;
import geo.GeoPoint;
import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import app.context.ContextProvider;
import app.result.ResultFactory;
import app.util.Preconditions;

/**
 * Collects a listener, a mode byte and a location, then builds a PrinonoComponent. Of the
 * constructor arguments, only optionHolder is kept. The rest only select the variant.
 */
public final class OptionBuilder implements PrinonoBuilder {
    // Chosen by the constructor overload; decides the id of the built callback.
    public final int variant;
    /**
     * Only resultProvider is read from it, and every component built here shares that provider.
     */
    public final OptionHolder config;

    /**
     * Null until the matching setter runs; build passes each to Preconditions.checkType before
     * use.
     */
    public GeoPoint extra;
    public Byte flag;
    public PrinonoListener source;

    @Override
    public final PrinonoBuilder setMode(byte b) {
        // The variant does not change what is stored; all branches set flag alike, as in the other
        // two setters.
        switch (this.variant) {
            case 0: flag = Byte.valueOf(b); return this;
            case 1: flag = Byte.valueOf(b); return this;
            case 2: flag = Byte.valueOf(b); return this;
            default: flag = Byte.valueOf(b); return this;
        }
    }

    /**
     * Seven arguments give variant 1, built as PrinonoComponent(20).
     */
    public OptionBuilder(DriverSettings2 driverSettings2, ComponentFactory prinonoRequest, OrderFinishBinding orderFinishBinding, OptionHolder optionHolder, MainItemBinding stateHolder, TicketInfoComponentImpl ticketInfo, QueryBinding queryBinding) {
        this.variant = 1;
        this.config = optionHolder;
    }

    /**
     * Four arguments give variant 0, built as PrinonoComponent(19).
     */
    public OptionBuilder(DriverSettings2 driverSettings2, ComponentFactory prinonoRequest, OrderFinishBinding orderFinishBinding, OptionHolder optionHolder) {
        this.variant = 0;
        this.config = optionHolder;
    }

    /**
     * Five arguments give variant 2, built as PrinonoComponent(21); actionHolder is not kept.
     */
    public OptionBuilder(DriverSettings2 driverSettings2, ComponentFactory prinonoRequest, OrderFinishBinding orderFinishBinding, OptionHolder optionHolder, ActionHolder actionHolder) {
        this.variant = 2;
        this.config = optionHolder;
    }

    @Override
    public final PrinonoBuilder setListener(PrinonoListener listener) {
        // Keeps the listener that build stores on the component and hands to ResultFactory.
        switch (this.variant) {
            case 0: source = listener; return this;
            case 1: source = listener; return this;
            case 2: source = listener; return this;
            default: source = listener; return this;
        }
    }

    @Override
    public final PrinonoBuilder setLocationProvider(GeoPoint geoPoint) {
        // Stores the location that build wraps as the ResultFactory's second input.
        switch (this.variant) {
            case 0: extra = geoPoint; return this;
            case 1: extra = geoPoint; return this;
            case 2: extra = geoPoint; return this;
            default: extra = geoPoint; return this;
        }
    }

    @Override
    public final PrinonoComponent build() {
        // Example: a builder from the six-argument constructor has variant 3, falls to default and
        // returns PrinonoComponent(22). The four branches differ in nothing else.
        switch (this.variant) {
            case 0: {
                Preconditions.checkType(source, PrinonoListener.class);
                Preconditions.checkType(flag, Byte.class);
                Preconditions.checkType(extra, GeoPoint.class);
                // The context id is 22 in every branch, unlike the component number.
                ContextProvider contextProvider = new ContextProvider(22);
                PrinonoListener own = source;
                Byte own5 = flag;
                GeoPoint own6 = extra;
                PrinonoComponent presenter = new PrinonoComponent(19);
                // These stored factories are reused below as ResultFactory inputs, so the
                // component and its result share the listener and flag instances.
                presenter.listener = InstanceFactory.create(own);
                presenter.flag = InstanceFactory.create(own5);
                // The location factory is passed on but not kept on the component.
                Factory of2 = InstanceFactory.create(own6);
                Provider of = this.config.resultProvider;
                Factory provider = presenter.listener;
                Factory provider2 = presenter.flag;
                // Inputs go in the order context, location, resultProvider, listener, flag, which
                // has to match ResultFactory's constructor.
                ResultFactory resultFactory = new ResultFactory(contextProvider, of2, of, provider, provider2);
                // DoubleCheck runs ResultFactory at most once per component and returns the cached
                // value after that.
                presenter.result = DoubleCheck.provider(resultFactory);
                return presenter;
            }
            case 1: {
                Preconditions.checkType(source, PrinonoListener.class);
                Preconditions.checkType(flag, Byte.class);
                Preconditions.checkType(extra, GeoPoint.class);
                ContextProvider contextProvider2 = new ContextProvider(22);
                PrinonoListener own2 = source;
                Byte own7 = flag;
                GeoPoint own8 = extra;
                // Case 1 repeats case 0 with fresh locals; only the number 20 changes.
                PrinonoComponent presenter2 = new PrinonoComponent(20);
                presenter2.listener = InstanceFactory.create(own2);
                presenter2.flag = InstanceFactory.create(own7);
                Factory of4 = InstanceFactory.create(own8);
                Provider of3 = this.config.resultProvider;
                Factory provider3 = presenter2.listener;
                Factory provider4 = presenter2.flag;
                ResultFactory resultFactory2 = new ResultFactory(contextProvider2, of4, of3, provider3, provider4);
                presenter2.result = DoubleCheck.provider(resultFactory2);
                return presenter2;
            }
            case 2: {
                Preconditions.checkType(source, PrinonoListener.class);
                Preconditions.checkType(flag, Byte.class);
                Preconditions.checkType(extra, GeoPoint.class);
                ContextProvider contextProvider3 = new ContextProvider(22);
                PrinonoListener own3 = source;
                Byte own9 = flag;
                GeoPoint own10 = extra;
                PrinonoComponent presenter3 = new PrinonoComponent(21);
                presenter3.listener = InstanceFactory.create(own3);
                presenter3.flag = InstanceFactory.create(own9);
                Factory of6 = InstanceFactory.create(own10);
                Provider of5 = this.config.resultProvider;
                Factory provider5 = presenter3.listener;
                Factory provider6 = presenter3.flag;
                ResultFactory resultFactory3 = new ResultFactory(contextProvider3, of6, of5, provider5, provider6);
                presenter3.result = DoubleCheck.provider(resultFactory3);
                return presenter3;
            }
            default: {
                Preconditions.checkType(source, PrinonoListener.class);
                Preconditions.checkType(flag, Byte.class);
                Preconditions.checkType(extra, GeoPoint.class);
                ContextProvider contextProvider4 = new ContextProvider(22);
                PrinonoListener own4 = source;
                Byte own11 = flag;
                GeoPoint own12 = extra;
                PrinonoComponent presenter4 = new PrinonoComponent(22);
                presenter4.listener = InstanceFactory.create(own4);
                presenter4.flag = InstanceFactory.create(own11);
                Factory of8 = InstanceFactory.create(own12);
                Provider of7 = this.config.resultProvider;
                Factory provider7 = presenter4.listener;
                Factory provider8 = presenter4.flag;
                ResultFactory resultFactory4 = new ResultFactory(contextProvider4, of8, of7, provider7, provider8);
                presenter4.result = DoubleCheck.provider(resultFactory4);
                return presenter4;
            }
        }
    }

    /**
     * Six arguments give variant 3, the default branch of build; loaderHolder and listHolder are
     * dropped.
     */
    public OptionBuilder(DriverSettings2 driverSettings2, ComponentFactory prinonoRequest, OrderFinishBinding orderFinishBinding, OptionHolder optionHolder, LoaderHolder loaderHolder, ListHolder listHolder) {
        this.variant = 3;
        this.config = optionHolder;
    }
}
