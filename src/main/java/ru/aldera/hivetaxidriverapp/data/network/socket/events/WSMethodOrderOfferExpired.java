package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;

/**
 * Order.offer.expired: an offer was withdrawn before the driver answered. Posted on the bus as it is.
 */
public final class WSMethodOrderOfferExpired extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(this);
    }

    /**
     * The offer that ran out: its order and its id.
     */
    public static final class Params {
        public long orderId;
        public long offerId;
    }
}
