package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Position;

/**
 * Address.findAddress: searches addresses by text, near the driver's position when it is known.
 */
public final class WSAddressFindAddress extends WSRequest {
    public final Params params;

    private WSAddressFindAddress(String query, WS_Position position) {
        super("Address.findAddress", Result.class);
        this.params = new Params(query, position);
    }

    public static int request(String query, WS_Position position) {
        return send(new WSAddressFindAddress(query, position));
    }

    public static final class Params {
        public final String query;
        public final WS_Position position;

        Params(String query, WS_Position position) {
            this.query = query;
            this.position = position;
        }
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
