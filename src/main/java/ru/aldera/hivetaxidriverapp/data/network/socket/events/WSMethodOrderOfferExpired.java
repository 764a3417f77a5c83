package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;

/**
 * Order.offer.expired: an offer was withdrawn before the driver answered. Posted on the bus as it is.
 */
public final class WSMethodOrderOfferExpired extends WSMessage {
    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(this);
    }
}
