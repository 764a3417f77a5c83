package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * An order left the list of the given channel.
 */
public final class BusOrderRemoved {
    public final long orderId;
    public final int channel;

    public BusOrderRemoved(long orderId, int channel) {
        this.orderId = orderId;
        this.channel = channel;
    }
}
