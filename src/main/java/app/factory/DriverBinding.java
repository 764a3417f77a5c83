package app.factory;

import setup.SetupModule;

/**
 * The home screen's component on the root side: the same driver component, built under
 * RootComponent and ChildBinding instead of MainComponent.
 */
public final class DriverBinding extends OrderFinishBinding {
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;

    public DriverBinding(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, SetupModule module) {
        super(settings, null, module);
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
    }
}
