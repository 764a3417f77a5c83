package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.tryTake: asks to take an order that was not offered.
 */
public final class WSOrderTryTake extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderTryTake(long orderId) {
        super("Order.tryTake", Result.class);
        this.params = Map.of("orderId", orderId);
    }

    public static int request(long orderId) {
        return send(new WSOrderTryTake(orderId));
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
