package app.factory;

import app.contracts.Wrappable;
import app.prinono.TicketInfoModule;
import dagger.internal.Provider;
import i6.MainComponent;
import overview.OverviewComponent;
import w9.DialogController;

/**
 * Overview component under an order-finish binding: it shows the home screen's view model and
 * gives the listings built below it the orders as their items.
 */
public final class OverviewBinding implements OverviewComponent, Wrappable {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final TicketInfoModule module;
    public final Provider itemsProvider;

    public OverviewBinding(DriverSettings2 settings, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, TicketInfoModule module) {
        this.settings = settings;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.module = module;
        this.itemsProvider = settings.store;
    }

    @Override
    public DialogController getResult() {
        return orderFinishBinding.getResult();
    }
}
