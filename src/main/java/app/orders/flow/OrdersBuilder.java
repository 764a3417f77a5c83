/*
 * Builder for an OrdersComponent; setLimit returns the builder, so calls chain before
 * buildOrdersComponent.
 */
package app.orders.flow;

public interface OrdersBuilder {
    OrdersComponent buildOrdersComponent();

    OrdersBuilder setLimit(int i);
}
