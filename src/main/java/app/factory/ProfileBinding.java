package app.factory;

import app.history.rib.VariantModule;

/**
 * Profile component under a main or root graph, optionally below its order-finish or child
 * binding.
 */
public final class ProfileBinding {
    public final DriverSettings2 settings;
    public final Object parent;
    public final Object parentBinding;
    public final VariantModule module;

    public ProfileBinding(DriverSettings2 settings, Object parent, VariantModule module) {
        this(settings, parent, null, module);
    }

    public ProfileBinding(DriverSettings2 settings, Object parent, Object parentBinding, VariantModule module) {
        this.settings = settings;
        this.parent = parent;
        this.parentBinding = parentBinding;
        this.module = module;
    }
}
