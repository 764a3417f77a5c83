/*
 * Stores the root-side parent chain that the session components below it are built under.
 */
package app.factory;

import app.history.rib.VariantModule;
import dagger.internal.Provider;
import launch.LaunchComponent;

/**
 * Root-side counterpart of LaunchedJob: hands the orders (jobProvider) to the session components
 * built below it.
 */
public final class LaunchBinding implements LaunchComponent {
    public final DriverSettings2 settings;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final VariantModule module;
    public final Provider jobProvider;

    public LaunchBinding(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, VariantModule module) {
        this.settings = settings;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        this.module = module;
        // Taken from settings.store, so it is the same provider object the settings hold for the
        // order manager, and its get returns that one order manager. Unlike LaunchedJob, no
        // pointProvider is kept here.
        this.jobProvider = settings.store;
    }
}
