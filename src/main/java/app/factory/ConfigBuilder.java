/*
 * Gathers a listener, a boxed mode byte and a GeoPoint through chained setters, then build() wires
 * them into a new PrinonoComponent. The listener and flag are wrapped in InstanceFactory and
 * stored on the component. Those same factories, with the location factory, a ContextProvider and
 * the held routeProvider, feed a ResultFactory that DoubleCheck caches as the component's result.
 * All three setters must have run before build, which hands each field to Preconditions.checkType
 * first. The variant fixes only the number given to PrinonoComponent: 16, 17, 18 or 23.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.context.ContextProvider;
import geo.GeoPoint;
import prinono.PrinonoBuilder;
import prinono.PrinonoListener;
import app.result.ResultFactory;
import app.util.Preconditions;

/**
 * Collects a listener, a mode byte and a location, then builds a PrinonoComponent. The constructors
 * differ only in the variant they record. Of their arguments, only providerHolder is kept.
 */
public final class ConfigBuilder implements PrinonoBuilder {
    // Chosen by the constructor overload; decides the id of the built callback.
    public final int variant;
    /**
     * Only its routeProvider is read, in build, so every component this builder makes shares that
     * provider.
     */
    public final ProviderHolder config;

    /**
     * The three inputs start null and stay null until their setter runs; the boxed Byte lets an
     * unset mode differ from a mode of 0.
     */
    public Byte flag;
    public GeoPoint extra;
    public PrinonoListener source;

    @Override
    public final PrinonoBuilder setMode(byte b) {
        // Every branch stores the same value, so the variant has no effect here; the same holds
        // for setListener and setLocationProvider.
        switch (this.variant) {
            case 0: flag = Byte.valueOf(b); return this;
            case 1: flag = Byte.valueOf(b); return this;
            case 2: flag = Byte.valueOf(b); return this;
            default: flag = Byte.valueOf(b); return this;
        }
    }

    /**
     * Variant 3 reaches the default branch of build, giving PrinonoComponent(23).
     */
    public ConfigBuilder(DriverSettings2 driverSettings2, RootComponent rootComponent, ServiceModule serviceModule, RideModule rideModule, ProviderHolder providerHolder) {
        this.variant = 3;
        this.config = providerHolder;
    }

    /**
     * Variant 1: build takes case 1 and creates PrinonoComponent(17).
     */
    public ConfigBuilder(DriverSettings2 driverSettings2, RootComponent rootComponent, ServiceModule serviceModule, RideModule rideModule, ProviderHolder providerHolder, ListHolder listHolder) {
        this.variant = 1;
        this.config = providerHolder;
    }

    @Override
    public final PrinonoBuilder setListener(PrinonoListener listener) {
        switch (this.variant) {
            case 0: source = listener; return this;
            case 1: source = listener; return this;
            case 2: source = listener; return this;
            default: source = listener; return this;
        }
    }

    @Override
    public final PrinonoComponent build() {
        // Example: a builder from the seven-argument constructor has variant 2, takes case 2 and
        // returns PrinonoComponent(18). Apart from that number, all four branches run identical
        // steps.
        switch (this.variant) {
            case 0: {
                Preconditions.checkType(source, PrinonoListener.class);
                Preconditions.checkType(flag, Byte.class);
                Preconditions.checkType(extra, GeoPoint.class);
                // ContextProvider is created with 22 in every branch, whatever the variant.
                ContextProvider contextProvider = new ContextProvider(22);
                PrinonoListener own = source;
                Byte own5 = flag;
                GeoPoint own6 = extra;
                PrinonoComponent presenter = new PrinonoComponent(16);
                // The factories stored on the component are the very ones passed to ResultFactory,
                // so the component and its result see the same listener and flag instances.
                presenter.listener = InstanceFactory.create(own);
                presenter.flag = InstanceFactory.create(own5);
                // The location factory is not stored on the component; it reaches only the
                // ResultFactory.
                Factory of2 = InstanceFactory.create(own6);
                Provider of = this.config.routeProvider;
                Factory provider = presenter.listener;
                Factory provider2 = presenter.flag;
                // Argument order is context, location, routeProvider, listener, flag, and it must
                // match the ResultFactory constructor.
                ResultFactory resultFactory = new ResultFactory(contextProvider, of2, of, provider, provider2);
                // DoubleCheck makes the ResultFactory run at most once per built component;
                // repeated reads of result return the cached object.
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
                PrinonoComponent presenter2 = new PrinonoComponent(17);
                presenter2.listener = InstanceFactory.create(own2);
                presenter2.flag = InstanceFactory.create(own7);
                Factory of4 = InstanceFactory.create(own8);
                Provider of3 = this.config.routeProvider;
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
                PrinonoComponent presenter3 = new PrinonoComponent(18);
                presenter3.listener = InstanceFactory.create(own3);
                presenter3.flag = InstanceFactory.create(own9);
                Factory of6 = InstanceFactory.create(own10);
                Provider of5 = this.config.routeProvider;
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
                PrinonoComponent presenter4 = new PrinonoComponent(23);
                presenter4.listener = InstanceFactory.create(own4);
                presenter4.flag = InstanceFactory.create(own11);
                Factory of8 = InstanceFactory.create(own12);
                Provider of7 = this.config.routeProvider;
                Factory provider7 = presenter4.listener;
                Factory provider8 = presenter4.flag;
                ResultFactory resultFactory4 = new ResultFactory(contextProvider4, of8, of7, provider7, provider8);
                presenter4.result = DoubleCheck.provider(resultFactory4);
                return presenter4;
            }
        }
    }

    @Override
    public final PrinonoBuilder setLocationProvider(GeoPoint geoPoint) {
        // Stores the location that build wraps and passes as the ResultFactory's second argument.
        switch (this.variant) {
            case 0: extra = geoPoint; return this;
            case 1: extra = geoPoint; return this;
            case 2: extra = geoPoint; return this;
            default: extra = geoPoint; return this;
        }
    }

    /**
     * Variant 0, mapping to PrinonoComponent(16); the service, context and data holders are
     * discarded.
     */
    public ConfigBuilder(DriverSettings2 driverSettings2, RootComponent rootComponent, ServiceModule serviceModule, RideModule rideModule, ProviderHolder providerHolder, ServiceHolder serviceHolder, ContextHolder contextHolder, DataBinding dataBinding) {
        this.variant = 0;
        this.config = providerHolder;
    }

    /**
     * Variant 2, mapping to PrinonoComponent(18); ticketInfo and queryBinding are not kept.
     */
    public ConfigBuilder(DriverSettings2 driverSettings2, RootComponent rootComponent, ServiceModule serviceModule, RideModule rideModule, ProviderHolder providerHolder, TicketInfoComponentImpl ticketInfo, QueryBinding queryBinding) {
        this.variant = 2;
        this.config = providerHolder;
    }
}
