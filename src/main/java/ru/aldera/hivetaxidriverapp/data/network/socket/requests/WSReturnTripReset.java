package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * ReturnTrip.reset: drops the driver's return trip; the server answers with ReturnTrip.updated.
 */
public final class WSReturnTripReset extends WSRequest {
    private WSReturnTripReset() {
        super("ReturnTrip.reset", Result.class);
    }

    public static int request() {
        return send(new WSReturnTripReset());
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
