/*
 * Keeps the offer screen's parent components and module. In the constructor it builds one
 * OfferInteractor for the order id from the app component's order store and event bus.
 * interactor() and getResult() both return that same instance, so every caller shares one
 * interactor for the component's life.
 */
package di;

import app.contracts.Wrappable;
import app.factory.AppComponent;
import app.offer.ui.OfferInteractor;
import offer.OfferModule;
import orders.OrderManager;

/**
 * The order offer screen's component under the driver service component; its result is the offer's
 * presenter for the order.
 */
public final class OfferComponentImpl implements Wrappable {
    public final AppComponent appComponent;
    public final Object driverServiceComponent;
    public final OfferModule module;
    public final OfferInteractor interactor;

    public OfferComponentImpl(AppComponent appComponent, Object driverServiceComponent, OfferModule module, long orderId) {
        this.appComponent = appComponent;
        this.driverServiceComponent = driverServiceComponent;
        this.module = module;
        // The store's value is cast to OrderManager, so a store of any other type fails here with
        // ClassCastException while the component is being built.
        this.interactor = new OfferInteractor(orderId, (OrderManager) appComponent.store.get(), appComponent.bus());
    }

    public OfferInteractor interactor() {
        return interactor;
    }

    @Override
    public OfferInteractor getResult() {
        return interactor;
    }
}
