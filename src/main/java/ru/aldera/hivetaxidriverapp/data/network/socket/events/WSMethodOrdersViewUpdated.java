package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import java.util.List;

import order.Order;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;

/**
 * Order.view.updated and Order.view.initialized: the orders of an applied view changed. Posted on the bus as it is.
 */
public final class WSMethodOrdersViewUpdated extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(this);
    }

    /**
     * The channel's whole list in orders (when initialized), or what changed in it.
     */
    public static final class Params {
        public String view;
        public int channel;
        public List<Order> orders;
        public List<Order> added;
        public List<Order> updated;
        public long[] removed;
    }
}
