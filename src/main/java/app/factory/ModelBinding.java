/*
 * Provides an orders component and a stands builder directly under a MainComponent. The
 * constructor wraps the Integer argument and gathers six providers from the settings into a
 * memoized OrdersInteractor, which getResult() returns. standsBuilder() reads a bus and a stands
 * repository from the settings. The other methods each build a new object from the settings, the
 * MainComponent and this binding, and they differ in class and trailing tag.
 */
package app.factory;

import i6.MainComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.history.rib.VariantModule;
import app.orders.flow.OrdersComponent;
import app.orders.flow.OrdersInteractor;
import w9.DialogController;
import feed.FeedBuilder;
import header.HeaderBuilder;
import orders.OrdersInteractorFactory;
import pagination.PaginationBuilder;
import paging.PageBinding;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import stands.StandComponentBuilder;
import stands.StandsBuilder;

public final class ModelBinding implements OrdersComponent, StandComponentBuilder {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final ModelBinding self;
    public final Provider interactorProvider;

    public ModelBinding(DriverSettings2 driverSettings2, MainComponent mainComponent, VariantModule variantModule,
                        Integer number) {
        this.self = this;
        this.settings = driverSettings2;
        this.mainComponent = mainComponent;
        // InstanceFactory.create requires a non-null Integer, so a null fails here, before any
        // interactor exists.
        Factory numberFactory = InstanceFactory.create(number);
        Provider contextProvider = driverSettings2.contextProvider;
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        Provider networkProvider = driverSettings2.networkProvider;
        Provider resourcesProvider = driverSettings2.resourcesProvider;
        Provider analyticsProvider = driverSettings2.analyticsProvider;
        Provider schedulerProvider = driverSettings2.schedulerProvider;
        // DoubleCheck means the interactor is built on the first getResult() call and reused
        // afterwards.
        this.interactorProvider = DoubleCheck.provider(new OrdersInteractorFactory(variantModule, numberFactory, contextProvider, repositoryProvider, networkProvider, resourcesProvider, analyticsProvider, schedulerProvider, 2));
    }

    // The stands screen opened from the orders screen.
    @Override
    public final StandsBuilder standsBuilder() {
        // The cast requires the settings object to be an AppComponent at runtime, and the bus is
        // fetched from its provider on each call.
        return new StandsBuilder((HiveBus) this.settings.busProvider.get(), ((AppComponent) this.settings).standsRepository);
    }

    @Override
    public final HeaderBuilder headerBuilder() {
        return new HeaderBinding(this.settings, this.mainComponent, this.self, 5);
    }

    @Override
    public final PaginationBuilder getPagination() {
        // PageBinding serves as the pagination builder here, with tag 3, and as the feed builder
        // below, with tag 9.
        return new PageBinding(
                this.settings, this.mainComponent, this.self, 3);
    }

    @Override
    public final OrdersInteractor getResult() {
        return (OrdersInteractor) this.interactorProvider.get();
    }

    @Override
    public final RouterConfig getAdapterFactory() {
        // getAdapterFactory() and routerConfig() both build a RouterConfig from the same inputs
        // and differ only in tag, 22 versus 12.
        return new RouterConfig(
                this.settings, this.mainComponent, this.self, 22);
    }

    @Override
    public final RouterConfig routerConfig() {
        return new RouterConfig(this.settings, this.mainComponent, this.self, 12);
    }

    @Override
    public final FeedBuilder feedBuilder() {
        return new PageBinding(this.settings, this.mainComponent, this.self, 9);
    }
}
