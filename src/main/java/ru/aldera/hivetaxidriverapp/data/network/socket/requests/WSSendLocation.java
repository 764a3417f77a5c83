/*
 * Sends the coordinates as Location.send. Unlike most requests, params is a WS_Position object
 * rather than a map. The reply's handle is empty, so the app gets no confirmation of a sent
 * position.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Position;

/**
 * Location.send: the driver's position while online.
 */
public final class WSSendLocation extends WSRequest {
    public final WS_Position params;

    private WSSendLocation(double latitude, double longitude) {
        super("Location.send", Result.class);
        // Both arguments are doubles, so swapping latitude and longitude compiles but sends the
        // wrong place.
        this.params = new WS_Position(latitude, longitude);
    }

    public static int request(double latitude, double longitude) {
        return send(new WSSendLocation(latitude, longitude));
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
