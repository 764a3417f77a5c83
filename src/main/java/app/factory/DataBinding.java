/*
 * Wires a ListingComponent beneath a fixed chain of parents, from the settings down to a
 * PanelBinding. The constructor builds one memoized ListingPresenter from the presenter module,
 * the nullable args and options, the RootItemBinding's items provider, and the settings' resources
 * and scheduler providers. detailsBuilder() passes the whole chain plus this object to a new
 * DetailsBinding. The other accessors return fresh value objects tagged with fixed integers.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import w9.DialogController;
import details.DetailsBuilder;
import feed.ListingPresenterFactory;
import listing.ListingArgs;
import listing.ListingComponent;
import listing.ListingOptions;
import listing.ListingPresenter;
import presentation.PresenterModule;

public final class DataBinding implements ListingComponent {
    public final DriverSettings2 settings;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final RootItemBinding rootItemBinding;
    public final SectionBinding sectionBinding;
    public final PanelBinding panelBinding;
    /**
     * Always this; it is passed as the last link of the chain to DetailsBinding.
     */
    public final DataBinding self;
    public final Factory argsFactory;
    public final Provider presenterProvider;

    public DataBinding(DriverSettings2 driverSettings2,
                       RootComponent rootComponent,
                       ChildBinding childBinding,
                       DriverBinding driverBinding,
                       RootItemBinding rootItemBinding,
                       SectionBinding sectionBinding,
                       PanelBinding panelBinding,
                       PresenterModule presenterModule,
                       ListingArgs listingArgs,
                       ListingOptions listingOptions) {
        this.self = this;
        this.settings = driverSettings2;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        this.rootItemBinding = rootItemBinding;
        this.sectionBinding = sectionBinding;
        this.panelBinding = panelBinding;
        // createNullable accepts null, so listing args and options may be absent, and the
        // presenter factory then gets a factory that yields null.
        this.argsFactory = InstanceFactory.createNullable(listingArgs);
        Factory optionsFactory = InstanceFactory.createNullable(listingOptions);
        // Items come from the RootItemBinding's provider, not from the settings.
        Provider itemsProvider = rootItemBinding.itemsProvider;
        Provider resourcesProvider = driverSettings2.resourcesProvider;
        Provider schedulerProvider = driverSettings2.schedulerProvider;
        this.presenterProvider = DoubleCheck.provider(new ListingPresenterFactory(presenterModule, this.argsFactory, optionsFactory, itemsProvider, resourcesProvider, schedulerProvider));
    }

    @Override
    public final ListHolder listHolder() {
        // A new ListHolder is made on each call, and its presenter and items start unset.
        return new ListHolder(5);
    }

    @Override
    public final DialogController controller() {
        // Returns the same presenter on every call because of the DoubleCheck wrapper.
        return (ListingPresenter) this.presenterProvider.get();
    }

    @Override
    public final ItemKind itemKind() {
        return new ItemKind(12);
    }

    @Override
    public final DetailsBuilder detailsBuilder() {
        // Each call creates a separate DetailsBinding that holds references to this binding and
        // all of its parents.
        return new DetailsBinding(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.rootItemBinding, this.sectionBinding, this.panelBinding, this.self);
    }

    @Override
    public final CancellableJob cancellableJob() {
        return new CancellableJob(0);
    }

    @Override
    public final ItemStyle itemStyle() {
        return new ItemStyle(0);
    }

    @Override
    public final ItemLayout itemLayout() {
        return new ItemLayout(4);
    }
}
