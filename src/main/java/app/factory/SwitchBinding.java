/*
 * Provides an orders component under any of three parent pairs using one class. The pairs are
 * RootComponent with SiblingBinding, MainComponent with OrderFinishBinding, and RootComponent with
 * ChildBinding. All three constructors build the same memoized OrdersInteractor from the variant
 * module, the wrapped Integer and six providers in the settings; they differ only in the parents
 * they store and the variant they set. Each builder method switches on variant, casts the parent
 * fields back and picks a tag. Only the interactor is shared.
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
import ride.builder.RideComponentBuilder;

public final class SwitchBinding implements OrdersComponent {
    public final DriverSettings2 settings;
    /**
     * Holds a RootComponent in variants 0 and 2 and a MainComponent in variant 1.
     */
    public final Object parentComponent;
    /**
     * Holds a SiblingBinding, an OrderFinishBinding or a ChildBinding for variants 0, 1 and 2.
     */
    public final Object parentBinding;
    public final Provider interactorProvider;
    /**
     * Always this, cast to SwitchBinding when passed to child builders.
     */
    public final OrdersComponent self;
    // 0: RootComponent + SiblingBinding, 1: MainComponent + OrderFinishBinding, 2: RootComponent + ChildBinding
    public final int variant;

    public SwitchBinding(DriverSettings2 driverSettings2,
                         RootComponent rootComponent,
                         SiblingBinding siblingBinding,
                         VariantModule variantModule,
                         Integer number) {
        // Variant is final, so the branch each method takes never changes after construction.
        this.variant = 0;
        this.self = this;
        this.settings = driverSettings2;
        this.parentComponent = rootComponent;
        this.parentBinding = siblingBinding;
        // InstanceFactory.create rejects null, so each constructor needs a non-null Integer.
        Factory numberFactory = InstanceFactory.create(number);
        Provider contextProvider = driverSettings2.contextProvider;
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        Provider networkProvider = driverSettings2.networkProvider;
        Provider resourcesProvider = driverSettings2.resourcesProvider;
        Provider analyticsProvider = driverSettings2.analyticsProvider;
        Provider schedulerProvider = driverSettings2.schedulerProvider;
        // Memoized by DoubleCheck, so the first getResult() creates the interactor and later calls
        // reuse it.
        this.interactorProvider = DoubleCheck.provider(new OrdersInteractorFactory(variantModule, numberFactory, contextProvider, repositoryProvider, networkProvider, resourcesProvider, analyticsProvider, schedulerProvider, 2));
    }

    @Override
    public final HeaderBuilder headerBuilder() {
        // Variant 2 is reached through default, since only 0, 1 and 2 are ever set. HeaderBinding
        // tags are 2, 4 and 1 for variants 0, 1 and 2.
        switch (this.variant) {
            case 0:
                return new HeaderBinding(this.settings,
                        (RootComponent) this.parentComponent,
                        (SiblingBinding) this.parentBinding,
                        (SwitchBinding) this.self, 2);
            case 1:
                return new HeaderBinding(this.settings,
                        (MainComponent) this.parentComponent,
                        (OrderFinishBinding) this.parentBinding,
                        (SwitchBinding) this.self, 4);
            default:
                // No cast mismatch can arise here, since each constructor assigns variant together
                // with the matching parent fields.
                return new HeaderBinding(this.settings,
                        (RootComponent) this.parentComponent,
                        (ChildBinding) this.parentBinding,
                        (SwitchBinding) this.self, 1);
        }
    }

    @Override
    public final PaginationBuilder getPagination() {
        switch (this.variant) {
            case 0:
                // RideComponentBuilder takes its tag first and the settings third, unlike
                // HeaderBinding; pagination uses tags 9, 10 and 8 by variant.
                return new RideComponentBuilder(9,
                        (RootComponent) this.parentComponent,
                        (SiblingBinding) this.parentBinding,
                        this.settings,
                        (SwitchBinding) this.self);
            case 1:
                return new RideComponentBuilder(10,
                        (MainComponent) this.parentComponent,
                        (OrderFinishBinding) this.parentBinding,
                        this.settings,
                        (SwitchBinding) this.self);
            default:
                return new RideComponentBuilder(8,
                        (RootComponent) this.parentComponent,
                        (ChildBinding) this.parentBinding,
                        this.settings,
                        (SwitchBinding) this.self);
        }
    }

    @Override
    public final OrdersInteractor getResult() {
        // Each branch reads the same provider, so every variant gets the one shared interactor.
        switch (this.variant) {
            case 0:
                return (OrdersInteractor) this.interactorProvider.get();
            case 1:
                return (OrdersInteractor) this.interactorProvider.get();
            default:
                return (OrdersInteractor) this.interactorProvider.get();
        }
    }

    @Override
    public final RouterConfig getAdapterFactory() {
        switch (this.variant) {
            case 0:
                // RouterConfig is called here with tag, component, this binding, settings and
                // binding, in that order; the adapter-factory tags are 20, 21 and 19.
                return new RouterConfig(20,
                        (RootComponent) this.parentComponent,
                        (SwitchBinding) this.self,
                        this.settings,
                        (SiblingBinding) this.parentBinding);
            case 1:
                // Variant 1 casts to MainComponent and OrderFinishBinding, exactly the types the
                // second constructor stored.
                return new RouterConfig(21,
                        (MainComponent) this.parentComponent,
                        (SwitchBinding) this.self,
                        this.settings,
                        (OrderFinishBinding) this.parentBinding);
            default:
                // For a SwitchBinding made from a RootComponent and a ChildBinding, variant is 2,
                // so getAdapterFactory() lands here and passes tag 19 with the ChildBinding cast.
                return new RouterConfig(19,
                        (RootComponent) this.parentComponent,
                        (SwitchBinding) this.self,
                        this.settings,
                        (ChildBinding) this.parentBinding);
        }
    }

    @Override
    public final RouterConfig routerConfig() {
        // Router config uses the same argument order with tags 5, 9 and 2, so the two RouterConfig
        // roles are told apart only by tag.
        switch (this.variant) {
            case 0:
                return new RouterConfig(5,
                        (RootComponent) this.parentComponent,
                        (SwitchBinding) this.self,
                        this.settings,
                        (SiblingBinding) this.parentBinding);
            case 1:
                return new RouterConfig(9,
                        (MainComponent) this.parentComponent,
                        (SwitchBinding) this.self,
                        this.settings,
                        (OrderFinishBinding) this.parentBinding);
            default:
                return new RouterConfig(2,
                        (RootComponent) this.parentComponent,
                        (SwitchBinding) this.self,
                        this.settings,
                        (ChildBinding) this.parentBinding);
        }
    }

    @Override
    public final FeedBuilder feedBuilder() {
        switch (this.variant) {
            case 0:
                // Feed builders reuse RideComponentBuilder with tags 17, 18 and 16, which separate
                // them from the pagination builders above.
                return new RideComponentBuilder(17,
                        (RootComponent) this.parentComponent,
                        (SiblingBinding) this.parentBinding,
                        this.settings,
                        (SwitchBinding) this.self);
            case 1:
                return new RideComponentBuilder(18,
                        (MainComponent) this.parentComponent,
                        (OrderFinishBinding) this.parentBinding,
                        this.settings,
                        (SwitchBinding) this.self);
            default:
                return new RideComponentBuilder(16,
                        (RootComponent) this.parentComponent,
                        (ChildBinding) this.parentBinding,
                        this.settings,
                        (SwitchBinding) this.self);
        }
    }

    /**
     * Second constructor, for the MainComponent chain; variant 1 selects every case 1 branch.
     */
    public SwitchBinding(DriverSettings2 driverSettings2,
                         MainComponent mainComponent,
                         OrderFinishBinding orderFinishBinding,
                         VariantModule variantModule,
                         Integer number) {
        this.variant = 1;
        this.self = this;
        this.settings = driverSettings2;
        this.parentComponent = mainComponent;
        this.parentBinding = orderFinishBinding;
        Factory numberFactory = InstanceFactory.create(number);
        Provider contextProvider = driverSettings2.contextProvider;
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        Provider networkProvider = driverSettings2.networkProvider;
        Provider resourcesProvider = driverSettings2.resourcesProvider;
        Provider analyticsProvider = driverSettings2.analyticsProvider;
        Provider schedulerProvider = driverSettings2.schedulerProvider;
        // The interactor wiring is identical across constructors, so variant changes only the
        // builders, not the interactor.
        this.interactorProvider = DoubleCheck.provider(new OrdersInteractorFactory(variantModule, numberFactory, contextProvider, repositoryProvider, networkProvider, resourcesProvider, analyticsProvider, schedulerProvider, 2));
    }

    /**
     * Third constructor, for RootComponent with ChildBinding; variant 2 falls to every default
     * branch.
     */
    public SwitchBinding(DriverSettings2 driverSettings2,
                         RootComponent rootComponent,
                         ChildBinding childBinding,
                         VariantModule variantModule,
                         Integer number) {
        this.variant = 2;
        this.self = this;
        this.settings = driverSettings2;
        this.parentComponent = rootComponent;
        this.parentBinding = childBinding;
        Factory numberFactory = InstanceFactory.create(number);
        Provider contextProvider = driverSettings2.contextProvider;
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        Provider networkProvider = driverSettings2.networkProvider;
        Provider resourcesProvider = driverSettings2.resourcesProvider;
        Provider analyticsProvider = driverSettings2.analyticsProvider;
        Provider schedulerProvider = driverSettings2.schedulerProvider;
        this.interactorProvider = DoubleCheck.provider(new OrdersInteractorFactory(variantModule, numberFactory, contextProvider, repositoryProvider, networkProvider, resourcesProvider, analyticsProvider, schedulerProvider, 2));
    }
}
