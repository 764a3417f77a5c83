package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The server took the order's edited route.
 */
public final class BusOrderEditRoute {
    public final long orderId;

    public BusOrderEditRoute(long orderId) {
        this.orderId = orderId;
    }
}
