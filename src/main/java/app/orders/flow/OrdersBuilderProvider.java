/*
 * ordersBuilder wraps a new builder from createBuilder2 in an OrdersComponentBuilder on each call.
 */
package app.orders.flow;

public interface OrdersBuilderProvider {
    OrdersBuilder createBuilder2();

    default OrdersComponentBuilder ordersBuilder() {
        return new OrdersComponentBuilder(createBuilder2());
    }
}
