package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.tariffForQuanetro: asks for the tariff the taximeter of an order counts by.
 */
public final class WSOrderTariffForQuanetro extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderTariffForQuanetro(long orderId) {
        super("Order.tariffForQuanetro", Result.class);
        this.params = Map.of("orderId", orderId);
    }

    public static int request(long orderId) {
        return send(new WSOrderTariffForQuanetro(orderId));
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
