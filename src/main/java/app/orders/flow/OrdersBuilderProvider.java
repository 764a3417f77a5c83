package app.orders.flow;

public interface OrdersBuilderProvider {
    OrdersBuilder createBuilder2();
}
