/*
 * Sends the push token in a one-entry map under the key "token". The reply is accepted and
 * ignored.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * App.registerFcm: gives the server the device's push token.
 */
public final class WSAppRegisterFcm extends WSRequest {
    public final Map<String, Object> params;

    private WSAppRegisterFcm(String token) {
        super("App.registerFcm", Result.class);
        // Map.of rejects null values, so a null token throws NullPointerException here, before the
        // request object exists.
        this.params = Map.of("token", token);
    }

    public static int request(String token) {
        return send(new WSAppRegisterFcm(token));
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
