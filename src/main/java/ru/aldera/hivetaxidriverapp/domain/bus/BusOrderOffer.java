package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The server offers an order to the driver.
 */
public final class BusOrderOffer {
    public final long orderId;

    public BusOrderOffer(long orderId) {
        this.orderId = orderId;
    }
}
