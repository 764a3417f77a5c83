package app.orders.flow;

/**
 * setLimit returns the builder, so calls chain before build.
 */
public interface OrdersBuilder {
    OrdersComponent build();

    OrdersBuilder setLimit(int i);
}
