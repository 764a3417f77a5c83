/*
 * Holds a records builder's full parent chain, from settings down to the session's EventBinding.
 * The constructor only stores its arguments, and nothing is derived from them.
 */
package app.factory;

import records.RecordsBuilder;

/**
 * Root-side counterpart of RecordsBinding: records builder of a session screen below a launch
 * binding.
 */
public final class ChildRecordsBinding implements RecordsBuilder {
    public final DriverSettings2 settings;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final LaunchBinding launchBinding;
    /**
     * The session screen's binding, found below launchBinding.
     */
    public final EventBinding session;

    public ChildRecordsBinding(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, LaunchBinding launchBinding, EventBinding session) {
        this.settings = settings;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        this.launchBinding = launchBinding;
        this.session = session;
    }
}
