/*
 * Sends ReturnTrip.set with a WS_Address under the key address. The direct reply's handle is
 * empty. Any update must come from the separate ReturnTrip.updated message.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;

/**
 * ReturnTrip.set: sets the driver's return trip address; the server answers with ReturnTrip.updated.
 */
public final class WSReturnTripSet extends WSRequest {
    public final Map<String, Object> params;

    private WSReturnTripSet(WS_Address address) {
        super("ReturnTrip.set", Result.class);
        // Map.of throws NullPointerException for a null address, so this request cannot clear the
        // trip; WSReturnTripReset does that instead.
        this.params = Map.of("address", address);
    }

    public static int request(WS_Address address) {
        return send(new WSReturnTripSet(address));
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
