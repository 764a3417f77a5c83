/*
 * Maps an Order.closed message to a BusOrderClosed event that carries the order id and the status
 * code as received.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClosed;

/**
 * Order.closed: an order was closed with the given status.
 */
public final class WSOrderClosed extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        // The status integer is passed on unchanged, and its meaning is decided by the event's
        // readers.
        App.getInstance().appComponent.bus().post(new BusOrderClosed(params.orderId, params.status));
    }

    public static final class Params {
        public long orderId;
        public int status;
    }
}
