package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Orders.getTariffs: asks for the client tariffs of a free ride.
 */
public final class WSOrdersGetTariffs extends WSRequest {
    private WSOrdersGetTariffs() {
        super("Orders.getTariffs", Result.class);
    }

    public static int request() {
        return send(new WSOrdersGetTariffs());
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
