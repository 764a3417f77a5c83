package app.factory;

import app.contracts.Wrappable;
import app.history.rib.VariantModule;
import dagger.internal.Provider;
import i6.MainComponent;
import launch.LaunchComponent;
import w9.DialogController;

/**
 * Launch component under an order-finish binding: hands the orders (jobProvider) and the
 * driver's position (pointProvider) to the session and history components built below it.
 */
public final class LaunchedJob implements LaunchComponent, Wrappable {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final VariantModule module;
    public final Provider jobProvider;
    public final Provider pointProvider;

    public LaunchedJob(DriverSettings2 settings, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, VariantModule module) {
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.module = module;
        this.jobProvider = settings.store;
        this.pointProvider = settings.locationProvider;
    }

    @Override
    public DialogController getResult() {
        return orderFinishBinding.getResult();
    }
}
