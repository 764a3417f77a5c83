/*
 * Holds the parent chain that a records builder is built under: the driver settings, the main
 * component, the order-finish binding, the launched job and the session binding. The constructor
 * only stores each argument in a final field, without checking it or deriving anything from it.
 */
package app.factory;

import i6.MainComponent;
import records.RecordsBuilder;

/**
 * Records builder of a session screen below a launched job.
 */
public final class RecordsBinding implements RecordsBuilder {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final LaunchedJob launchedJob;
    public final SessionBinding session;

    public RecordsBinding(DriverSettings2 settings, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, LaunchedJob launchedJob, SessionBinding session) {
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.launchedJob = launchedJob;
        this.session = session;
    }
}
