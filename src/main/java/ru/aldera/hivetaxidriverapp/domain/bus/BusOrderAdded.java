package ru.aldera.hivetaxidriverapp.domain.bus;

import order.Order;

/**
 * An order joined the list of the given channel: 0 current orders, 1 the stand's, 2 the others.
 */
public final class BusOrderAdded {
    private final int channel;
    private final Order order;

    public BusOrderAdded(int channel, Order order) {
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
