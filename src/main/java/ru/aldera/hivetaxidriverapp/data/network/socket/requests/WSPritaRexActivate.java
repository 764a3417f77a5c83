/*
 * Sends PritaRex.activate with one planId param. The immediate reply's handle is empty, so this
 * class reports nothing. The activation's result has to come from the separate PritaRex.activated
 * message.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * PritaRex.activate: activates a paid plan; the server answers with PritaRex.activated.
 */
public final class WSPritaRexActivate extends WSRequest {
    public final Map<String, Object> params;

    private WSPritaRexActivate(String planId) {
        super("PritaRex.activate", Result.class);
        // Map.of throws NullPointerException for a null planId, so request must be given an id.
        this.params = Map.of("planId", planId);
    }

    public static int request(String planId) {
        return send(new WSPritaRexActivate(planId));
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
