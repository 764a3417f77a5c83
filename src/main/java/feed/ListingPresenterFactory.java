/*
 * Builds a ListingPresenter on each get call from the args, options, item source, resources and a
 * coroutine dispatcher, pulled fresh from its five providers. The providers are raw, so each value
 * is cast to the presenter's parameter type. A provider that yields another type fails with
 * ClassCastException when get runs. The module is kept in a field, and get does not read it.
 */
package feed;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import listing.ListingArgs;
import listing.ListingOptions;
import listing.ListingPresenter;
import orders.OrderManager;
import presentation.PresenterModule;

/**
 * Provides a listing component's presenter over the items its parent gives.
 */
public final class ListingPresenterFactory implements Factory<ListingPresenter> {
    public final PresenterModule module;
    public final Provider argsProvider;
    public final Provider optionsProvider;
    public final Provider itemsProvider;
    public final Provider resourcesProvider;
    public final Provider schedulerProvider;

    public ListingPresenterFactory(PresenterModule module, Provider argsProvider, Provider optionsProvider, Provider itemsProvider, Provider resourcesProvider, Provider schedulerProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.optionsProvider = optionsProvider;
        this.itemsProvider = itemsProvider;
        this.resourcesProvider = resourcesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ListingPresenter get() {
        // Nothing is cached, so two get calls give two separate presenters unless the factory is
        // wrapped in DoubleCheck, as the components above wrap theirs.
        return new ListingPresenter((ListingArgs) argsProvider.get(), (ListingOptions) optionsProvider.get(), (OrderManager) itemsProvider.get(), (Resources) resourcesProvider.get(), (CoroutineDispatcher) schedulerProvider.get());
    }
}
