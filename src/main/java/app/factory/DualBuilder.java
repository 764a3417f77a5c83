/*
 * Builds driver and profile components that sit directly under a MainComponent, with no root or
 * child binding in between. Each call creates a fresh module and component, and nothing is cached.
 */
package app.factory;

import i6.MainComponent;

import app.driver.viewmodel.DriverBuilder;
import app.driver.viewmodel.DriverComponent;
import app.history.rib.VariantModule;
import profile.ProfileBuilder;
import setup.SetupModule;

public final class DualBuilder implements ProfileBuilder, DriverBuilder {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;

    public DualBuilder(DriverSettings2 driverSettings2, MainComponent mainComponent) {
        this.settings = driverSettings2;
        this.mainComponent = mainComponent;
    }

    @Override
    public final DriverComponent build() {
        SetupModule setupModule = new SetupModule();
        DriverSettings2 driverSettings2 = this.settings;
        MainComponent mainComponent = this.mainComponent;
        // build() yields an OrderFinishBinding, which MultiBuilder and other bindings in this
        // package take as their parent.
        return new OrderFinishBinding(driverSettings2, mainComponent, setupModule);
    }

    @Override
    public final ProfileBinding buildProfile() {
        // Tag 21 matches the profile module made by BasicBuilder and MultiBuilder.
        VariantModule variantModule = new VariantModule(21);
        DriverSettings2 driverSettings2 = this.settings;
        MainComponent mainComponent = this.mainComponent;
        return new ProfileBinding(driverSettings2, mainComponent, variantModule);
    }
}
