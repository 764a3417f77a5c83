package app.factory;

import app.history.rib.VariantModule;
import app.orders.flow.OrdersComponent;
import app.orders.flow.OrdersInteractor;
import controller.DialogController;
import feed.FeedBuilder;
import header.HeaderBuilder;
import orders.OrdersInteractorFactory;
import pagination.PaginationBuilder;
import paging.PageBinding;

/**
 * Orders component directly under MainComponent, with no parent binding. Its builders receive only
 * settings, mainComponent and this instance.
 */
public final class ModelBinding implements OrdersComponent {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final ModelBinding self;
    public final j0.d interactorProvider;

    public ModelBinding(DriverSettings2 driverSettings2, MainComponent mainComponent, VariantModule variantModule,
                        Integer number) {
        this.self = this;
        this.settings = driverSettings2;
        this.mainComponent = mainComponent;
        j0.c_2 numberFactory = j0.c_2.a(number);
        j0.d contextProvider = driverSettings2.contextProvider;
        j0.d repositoryProvider = driverSettings2.repositoryProvider;
        j0.d networkProvider = driverSettings2.networkProvider;
        j0.d resourcesProvider = driverSettings2.resourcesProvider;
        j0.d analyticsProvider = driverSettings2.analyticsProvider;
        j0.d schedulerProvider = driverSettings2.schedulerProvider;
        // Same OrdersInteractorFactory wiring as ProviderBinding and SwitchBinding, all inputs
        // taken from driverSettings2.
        this.interactorProvider = j0.a_2.a(new OrdersInteractorFactory(variantModule, numberFactory, contextProvider, repositoryProvider, networkProvider, resourcesProvider, analyticsProvider, schedulerProvider, 2));
    }

    @Override
    public final HeaderBuilder headerBuilder() {
        return new HeaderBinding(this.settings, this.mainComponent, this.self, 5);
    }

    @Override
    public final PaginationBuilder getPagination() {
        // getPagination() and feedBuilder() both return a PageBinding with the same arguments
        // except the trailing int.
        return new PageBinding(
                this.settings, this.mainComponent, this.self, 3);
    }

    @Override
    public final DialogController controller() {
        // Fails with ClassCastException unless the provider yields an OrdersInteractor.
        return (OrdersInteractor) this.interactorProvider.get();
    }

    @Override
    public final RouterConfig getAdapterFactory() {
        // getAdapterFactory() and routerConfig() likewise differ only in the trailing int.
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
