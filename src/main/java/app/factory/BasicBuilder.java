/*
 * Creates child components from one stored set of settings, root component and child binding, and
 * serves both the driver and the profile builder contracts. Each call makes a fresh module and a
 * new component object, so nothing is cached between calls.
 */
package app.factory;

import app.driver.viewmodel.DriverBuilder;
import app.driver.viewmodel.DriverComponent;
import app.history.rib.VariantModule;
import profile.ProfileBuilder;
import setup.SetupModule;

public final class BasicBuilder implements ProfileBuilder, DriverBuilder {
    public final DriverSettings2 settings;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;

    public BasicBuilder(DriverSettings2 driverSettings2,
                        RootComponent rootComponent,
                        ChildBinding childBinding) {
        this.settings = driverSettings2;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
    }

    @Override
    public final DriverComponent build() {
        // A new SetupModule on each call means two build() results never share a module instance.
        SetupModule setupModule = new SetupModule();
        RootComponent rootComponent = this.rootComponent;
        ChildBinding childBinding = this.childBinding;
        return new DriverBinding(this.settings,
                rootComponent, childBinding, setupModule);
    }

    @Override
    public final ProfileBinding buildProfile() {
        // The VariantModule gets tag 21, the same tag DualBuilder and MultiBuilder use when they
        // build profiles.
        VariantModule variantModule = new VariantModule(21);
        RootComponent rootComponent = this.rootComponent;
        ChildBinding childBinding = this.childBinding;
        return new ProfileBinding(this.settings,
                rootComponent, childBinding, variantModule);
    }
}
