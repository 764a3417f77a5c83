/*
 * Stores the app graph's settings, the main component, the order-finish binding and the setup
 * module that an extras component is built under. Each is assigned once, as given, and nothing is
 * built here.
 */
package app.factory;

import setup.SetupModule;
import i6.MainComponent;
import extras.ExtrasComponent;

/**
 * Extras component under an order-finish binding.
 */
public final class ExtrasBinding implements ExtrasComponent {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final SetupModule module;

    public ExtrasBinding(DriverSettings2 settings, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, SetupModule module) {
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.module = module;
    }
}
