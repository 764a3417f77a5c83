/*
 * Immutable bus event carrying a changed order together with the channel of the list that holds
 * it. Both are set once by the constructor.
 */
package ru.aldera.hivetaxidriverapp.domain.bus;

import order.Order;

/**
 * An order of the given channel's list changed.
 */
public final class BusOrderUpdated {
    private final int channel;
    private final Order order;

    public BusOrderUpdated(int channel, Order order) {
        this.channel = channel;
        this.order = order;
    }

    public int getChannel() {
        return channel;
    }

    public Order getOrder() {
        return order;
    }
}
