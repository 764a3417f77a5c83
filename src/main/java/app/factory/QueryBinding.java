/*
 * Provides a ListingComponent under either of two parent chains, the RootComponent one or the
 * MainComponent one, using one class for both. Each constructor stores its chain in Object-typed
 * fields and sets variant. It also builds a memoized ListingPresenter from the nullable args and
 * options, the chain's items provider, and the settings' resources and scheduler providers. Every
 * accessor then branches on variant, casting stored fields back to the types the matching
 * constructor saved and choosing the tag for each value object. Only the two constructors write
 * variant.
 */
package app.factory;

import i6.MainComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.contracts.Wrappable;
import app.prinono.TicketInfoComponent;
import w9.DialogController;
import details.DetailsBuilder;
import feed.ListingPresenterFactory;
import listing.ListingArgs;
import listing.ListingComponent;
import listing.ListingOptions;
import listing.ListingPresenter;
import presentation.PresenterModule;

public final class QueryBinding implements ListingComponent {
    public final DriverSettings2 settings;
    /**
     * Holds a RootComponent in variant 0 and a MainComponent in variant 1; detailsBuilder() relies
     * on that pairing for its casts.
     */
    public final Object parentComponent;
    /**
     * Holds a ChildBinding or an OrderFinishBinding, matching variant.
     */
    public final Object parentBinding;
    /**
     * Holds a DriverBinding or an OverviewBinding, both stored through the Wrappable type.
     */
    public final Wrappable wrappable;
    /**
     * Holds a RootItemBinding or a MainItemBinding, matching variant.
     */
    public final Object itemBinding;
    /**
     * Both constructors store a TicketInfoComponentImpl here, so the cast in detailsBuilder() matches
     * either variant.
     */
    public final TicketInfoComponent ticketInfo;
    public final Factory argsFactory;
    public final ListingComponent self;
    public final Provider presenterProvider;
    // 0: built under RootComponent, 1: built under MainComponent
    public final int variant;

    public QueryBinding(DriverSettings2 driverSettings2,
                        RootComponent rootComponent,
                        ChildBinding childBinding,
                        DriverBinding driverBinding,
                        RootItemBinding rootItemBinding,
                        TicketInfoComponentImpl ticketInfo,
                        PresenterModule presenterModule,
                        ListingArgs listingArgs,
                        ListingOptions listingOptions) {
        this.variant = 0;
        this.self = this;
        this.settings = driverSettings2;
        this.parentComponent = rootComponent;
        this.parentBinding = childBinding;
        this.wrappable = driverBinding;
        this.itemBinding = rootItemBinding;
        this.ticketInfo = ticketInfo;
        // createNullable lets both args and options be null.
        Factory argsFactory = InstanceFactory.createNullable(listingArgs);
        this.argsFactory = argsFactory;
        Factory optionsFactory = InstanceFactory.createNullable(listingOptions);
        // In this variant the items come from the RootItemBinding.
        Provider itemsProvider = rootItemBinding.itemsProvider;
        Provider resourcesProvider = driverSettings2.resourcesProvider;
        Provider schedulerProvider = driverSettings2.schedulerProvider;
        this.presenterProvider = DoubleCheck.provider(new ListingPresenterFactory(presenterModule, argsFactory, optionsFactory, itemsProvider, resourcesProvider, schedulerProvider));
    }

    @Override
    public final ListHolder listHolder() {
        // Variant 0 gives kind 1 and variant 1 gives kind 2; the holder returned is new on each
        // call.
        switch (this.variant) {
            case 0:
                return new ListHolder(1);
            default:
                return new ListHolder(2);
        }
    }

    @Override
    public final DialogController controller() {
        // Both branches return the one presenter held by the DoubleCheck provider, so the result
        // does not depend on variant.
        switch (this.variant) {
            case 0:
                return (ListingPresenter) this.presenterProvider.get();
            default:
                return (ListingPresenter) this.presenterProvider.get();
        }
    }

    @Override
    public final ItemKind itemKind() {
        switch (this.variant) {
            case 0:
                return new ItemKind(14);
            default:
                return new ItemKind(4);
        }
    }

    @Override
    public final DetailsBuilder detailsBuilder() {
        // Each branch casts the stored fields back to the types its constructor saved. Fields set
        // by the other constructor would fail these casts with ClassCastException, so variant and
        // fields must stay paired.
        switch (this.variant) {
            case 0:
                return new DetailsBinding(this.settings,
                        (RootComponent) this.parentComponent,
                        (ChildBinding) this.parentBinding,
                        (DriverBinding) this.wrappable,
                        (RootItemBinding) this.itemBinding,
                        (TicketInfoComponentImpl) this.ticketInfo,
                        (QueryBinding) this.self);
            default:
                // Variant 1 builds a MainDetailsBinding rather than a DetailsBinding, from the
                // MainComponent chain.
                return new MainDetailsBinding(this.settings,
                        (MainComponent) this.parentComponent,
                        (OrderFinishBinding) this.parentBinding,
                        (OverviewBinding) this.wrappable,
                        (MainItemBinding) this.itemBinding,
                        (TicketInfoComponentImpl) this.ticketInfo,
                        (QueryBinding) this.self);
        }
    }

    @Override
    public final CancellableJob cancellableJob() {
        switch (this.variant) {
            case 0:
                return new CancellableJob(2);
            default:
                return new CancellableJob(4);
        }
    }

    @Override
    public final ItemStyle itemStyle() {
        switch (this.variant) {
            case 0:
                return new ItemStyle(2);
            default:
                return new ItemStyle(4);
        }
    }

    @Override
    public final ItemLayout itemLayout() {
        // Same branching as the switches, written as a conditional: variant 0 gives layout 6, and
        // any other value gives 0.
        return new ItemLayout(this.variant == 0 ? 6 : 0);
    }

    /**
     * Mirrors the first constructor for the MainComponent chain and sets variant to 1.
     */
    public QueryBinding(DriverSettings2 driverSettings2,
                        MainComponent mainComponent,
                        OrderFinishBinding orderFinishBinding,
                        OverviewBinding overviewBinding,
                        MainItemBinding mainItemBinding,
                        TicketInfoComponentImpl ticketInfo,
                        PresenterModule presenterModule,
                        ListingArgs listingArgs,
                        ListingOptions listingOptions) {
        this.variant = 1;
        this.self = this;
        this.settings = driverSettings2;
        this.parentComponent = mainComponent;
        this.parentBinding = orderFinishBinding;
        this.wrappable = overviewBinding;
        this.itemBinding = mainItemBinding;
        this.ticketInfo = ticketInfo;
        Factory argsFactory = InstanceFactory.createNullable(listingArgs);
        this.argsFactory = argsFactory;
        Factory optionsFactory = InstanceFactory.createNullable(listingOptions);
        // Here the items provider is read from the OverviewBinding, whereas variant 0 reads it
        // from the item binding.
        Provider itemsProvider = overviewBinding.itemsProvider;
        Provider resourcesProvider = driverSettings2.resourcesProvider;
        Provider schedulerProvider = driverSettings2.schedulerProvider;
        this.presenterProvider = DoubleCheck.provider(new ListingPresenterFactory(presenterModule, argsFactory, optionsFactory, itemsProvider, resourcesProvider, schedulerProvider));
    }
}
