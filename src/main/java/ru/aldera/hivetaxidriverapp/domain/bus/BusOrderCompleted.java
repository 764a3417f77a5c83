package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * An order was completed; its offline record is no longer needed.
 */
public final class BusOrderCompleted {
    private final long orderId;

    public BusOrderCompleted(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
