/*
 * Sends Order.offer.accept with the offer id in an immutable one-entry map. Its reply handler does
 * nothing, so this class reports no outcome.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.offer.accept: accepts an order offer.
 */
public final class WSOrderOfferAccept extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderOfferAccept(long offerId) {
        super("Order.offer.accept", Result.class);
        // The long id is boxed into the map; for example, offer 42 sends {offerId=42}.
        this.params = Map.of("offerId", offerId);
    }

    public static int request(long offerId) {
        return send(new WSOrderOfferAccept(offerId));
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
