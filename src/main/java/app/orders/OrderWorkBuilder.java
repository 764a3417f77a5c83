package app.orders;

/**
 * Builds the order-in-work component for an order id.
 */
public interface OrderWorkBuilder {
    OrderWorkBuilder setRequestId(long id);

    OrderWorkComponent buildOrders();
}
