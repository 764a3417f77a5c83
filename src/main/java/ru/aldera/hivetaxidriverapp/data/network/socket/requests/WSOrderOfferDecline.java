/*
 * Sends Order.offer.decline with the offer id in an immutable one-entry map. The reply is received
 * and dropped, so no result of the decline is reported from here.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.offer.decline: declines an order offer.
 */
public final class WSOrderOfferDecline extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderOfferDecline(long offerId) {
        super("Order.offer.decline", Result.class);
        // The id is autoboxed to a Long; for example, declining offer 5 builds {offerId=5}.
        this.params = Map.of("offerId", offerId);
    }

    public static int request(long offerId) {
        return send(new WSOrderOfferDecline(offerId));
    }

    /**
     * The reply; nothing reads it.
     */
    public static final class Result extends WSMessage {
        @Override
        public void handle() {
        }
    }
}
