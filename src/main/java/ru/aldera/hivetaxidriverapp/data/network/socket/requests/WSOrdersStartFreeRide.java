package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Orders.startFreeRide: starts a ride with a client picked up on the street, at a client tariff.
 */
public final class WSOrdersStartFreeRide extends WSRequest {
    public final Map<String, Object> params;

    private WSOrdersStartFreeRide(long tariffId) {
        super("Orders.startFreeRide", Result.class);
        this.params = Map.of("tariffId", tariffId);
    }

    public static int request(long tariffId) {
        return send(new WSOrdersStartFreeRide(tariffId));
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
