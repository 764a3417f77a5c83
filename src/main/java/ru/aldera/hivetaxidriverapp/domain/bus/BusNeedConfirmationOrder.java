package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The driver must confirm a pre-order that is about to start.
 */
public final class BusNeedConfirmationOrder {
    private final long orderId;

    public BusNeedConfirmationOrder(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
