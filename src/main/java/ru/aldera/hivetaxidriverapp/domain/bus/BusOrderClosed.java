package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * An order was closed, by the server or by an offline completion (status 5).
 */
public final class BusOrderClosed {
    public final long orderId;
    public final int status;

    public BusOrderClosed(long orderId, int status) {
        this.orderId = orderId;
        this.status = status;
    }
}
