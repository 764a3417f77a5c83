package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import order.Order;
import orders.OrderStore;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderOffer;

/**
 * Order.offer: the server offers an order to the driver; the order is kept for the offer screen.
 */
public final class WSMethodOrderOffer extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        if (params.order != null) {
            OrderStore.put(params.order);
        }
        App.getInstance().appComponent.bus().post(new BusOrderOffer(params.orderId));
    }

    public static final class Params {
        public long orderId;
        public Order order;
    }
}
