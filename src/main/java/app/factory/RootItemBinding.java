package app.factory;

import dagger.internal.Provider;

/**
 * Item parent of the root-side listing components: gives them the orders as their items.
 */
public final class RootItemBinding {
    public final DriverSettings2 settings;
    public final DriverBinding driverBinding;
    public final Provider itemsProvider;

    public RootItemBinding(DriverSettings2 settings, DriverBinding driverBinding) {
        this.settings = settings;
        this.driverBinding = driverBinding;
        this.itemsProvider = settings.store;
    }
}
