package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Tariff.getGeometry: asks for the zones of a tariff.
 */
public final class WSTariffGetGeometry extends WSRequest {
    public final Map<String, Object> params;

    private WSTariffGetGeometry(long tariffId) {
        super("Tariff.getGeometry", Result.class);
        this.params = Map.of("tariffId", tariffId);
    }

    public static int request(long tariffId) {
        return send(new WSTariffGetGeometry(tariffId));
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
