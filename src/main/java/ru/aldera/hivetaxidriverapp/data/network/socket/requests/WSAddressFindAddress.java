/*
 * Wraps the query text and an optional position into Params for Address.findAddress. The list in
 * the reply is turned into a BusAddressFound event.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Position;
import ru.aldera.hivetaxidriverapp.domain.bus.BusAddressFound;

/**
 * Address.findAddress: searches addresses by text, near the driver's position when it is known.
 */
public final class WSAddressFindAddress extends WSRequest {
    public final Params params;

    private WSAddressFindAddress(String query, WS_Position position) {
        super("Address.findAddress", Result.class);
        // Neither argument is checked here, so a null position is stored in Params as it is.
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
     * The reply: the addresses found, best first; posted for the address chooser.
     */
    public static final class Result extends WSMessage {
        /**
         * This stays null when the reply carries no result field.
         */
        public List<WS_Address> result;

        @Override
        public void handle() {
            // A reply without a result posts nothing at all. An empty list still produces an
            // event, so listeners must handle the case of zero addresses.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusAddressFound(result));
            }
        }
    }
}
