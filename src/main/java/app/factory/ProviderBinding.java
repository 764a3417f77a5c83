/*
 * Provides an orders component beneath the RootComponent, ChildBinding and DriverBinding chain.
 * The constructor builds one memoized OrdersInteractor from the variant module, the wrapped
 * Integer and six providers taken from the settings, and getResult() returns it. The remaining
 * methods build header, pagination, adapter, router and feed builders. Each is a new RouterConfig
 * or DialogHolder that receives the whole chain, this binding and a tag.
 */
package app.factory;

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

public final class ProviderBinding implements OrdersComponent {
    public final DriverSettings2 settings;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final ProviderBinding self;
    public final Provider interactorProvider;

    public ProviderBinding(DriverSettings2 driverSettings2,
                           RootComponent rootComponent,
                           ChildBinding childBinding,
                           DriverBinding driverBinding,
                           VariantModule variantModule,
                           Integer number) {
        this.self = this;
        this.settings = driverSettings2;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        // The Integer must be non-null for InstanceFactory.create.
        Factory numberFactory = InstanceFactory.create(number);
        Provider contextProvider = driverSettings2.contextProvider;
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        Provider networkProvider = driverSettings2.networkProvider;
        Provider resourcesProvider = driverSettings2.resourcesProvider;
        Provider analyticsProvider = driverSettings2.analyticsProvider;
        Provider schedulerProvider = driverSettings2.schedulerProvider;
        // Uses the same factory and argument order as ModelBinding and SwitchBinding; only the
        // parent chain differs.
        this.interactorProvider = DoubleCheck.provider(new OrdersInteractorFactory(variantModule, numberFactory, contextProvider, repositoryProvider, networkProvider, resourcesProvider, analyticsProvider, schedulerProvider, 2));
    }

    @Override
    public final HeaderBuilder headerBuilder() {
        // The header builder here is a RouterConfig with tag 29, whereas ModelBinding uses
        // HeaderBinding.
        return new RouterConfig(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.self, 29);
    }

    @Override
    public final PaginationBuilder getPagination() {
        // DialogHolder fills both the pagination role, with tag 5, and the feed role, with tag 11.
        return new DialogHolder(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.self, 5);
    }

    @Override
    public final OrdersInteractor getResult() {
        return (OrdersInteractor) this.interactorProvider.get();
    }

    @Override
    public final RouterConfig getAdapterFactory() {
        // The three RouterConfig roles are told apart only by tag: 29 for header, 23 for adapter
        // factory and 16 for router config.
        return new RouterConfig(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.self, 23);
    }

    @Override // app.orders.flow.OrdersComponent
    public final RouterConfig routerConfig() {
        return new RouterConfig(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.self, 16);
    }

    @Override // app.orders.flow.OrdersComponent
    public final FeedBuilder feedBuilder() {
        return new DialogHolder(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.self, 11);
    }
}
