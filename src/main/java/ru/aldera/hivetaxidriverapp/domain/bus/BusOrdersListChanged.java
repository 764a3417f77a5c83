package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The given channel's list was sent anew: the orders it held are dropped, the new ones follow as
 * BusOrderAdded.
 */
public final class BusOrdersListChanged {
    public final int channel;

    public BusOrdersListChanged(int channel) {
        this.channel = channel;
    }
}
