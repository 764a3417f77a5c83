package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.chat: asks for the chat of an order; the server answers with Chat.join.
 */
public final class WSOrderChat extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderChat(long orderId) {
        super("Order.chat", Result.class);
        this.params = Map.of("orderId", orderId);
    }

    public static int request(long orderId) {
        return send(new WSOrderChat(orderId));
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
