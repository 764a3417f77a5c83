/*
 * A status component that stores the settings, the main component, the order-finish binding and a
 * ticket-info module in final fields. The constructor does nothing else with them.
 */
package app.factory;

import app.prinono.TicketInfoModule;
import i6.MainComponent;
import status.StatusComponent;

/**
 * Status component under an order-finish binding.
 */
public final class StatusBinding implements StatusComponent {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final TicketInfoModule module;

    public StatusBinding(DriverSettings2 settings, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, TicketInfoModule module) {
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.module = module;
    }
}
