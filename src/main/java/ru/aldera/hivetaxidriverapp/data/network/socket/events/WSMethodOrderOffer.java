package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderOffer;

/**
 * Order.offer: the server offers an order to the driver.
 */
public final class WSMethodOrderOffer extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(new BusOrderOffer(params.orderId));
    }

    public static final class Params {
        public long orderId;
    }
}
