package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The car is near the destination of an order: the driver may be offered to end it.
 */
public final class BusSuggestDischarging {
    private final long orderId;

    public BusSuggestDischarging(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
