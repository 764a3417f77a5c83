/*
 * Sends Order.view.unapply with only the view name, to unsubscribe from that view. The reply is
 * ignored.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.view.unapply: unsubscribes from an order view.
 */
public final class WSOrderViewUnapply extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderViewUnapply(String view) {
        super("Order.view.unapply", Result.class);
        // Map.of rejects null, so a null view name throws NullPointerException before sending. No
        // filter is added here.
        this.params = Map.of("view", view);
    }

    public static int request(String view) {
        return send(new WSOrderViewUnapply(view));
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
