/*
 * Builds an order-in-work presenter on each get from the bound order id and the order manager,
 * reading both providers at call time so each presenter gets their current values.
 */
package app.work;

import app.options.RouteOptions;
import dagger.internal.Factory;
import dagger.internal.Provider;
import orders.OrderManager;
import app.orders.OrderWorkPresenter;

/**
 * Provides the order-in-work presenter for the order id bound in its component.
 */
public final class OrderWorkFactory implements Factory<OrderWorkPresenter> {
    /**
     * Held as providers, not values, so nothing is resolved until get.
     */
    private final Provider<Long> orderId;
    private final Provider<OrderManager> store;

    public OrderWorkFactory(RouteOptions options, Provider<Long> orderId, Provider gateway, Provider handler, Provider reader,
                            Provider<OrderManager> store, Provider mapper, Provider settings, Provider repository) {
        this.orderId = orderId;
        this.store = store;
    }

    @Override
    public OrderWorkPresenter get() {
        return new OrderWorkPresenter(orderId.get(), store.get());
    }
}
