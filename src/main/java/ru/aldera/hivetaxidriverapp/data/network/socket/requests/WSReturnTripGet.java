/*
 * Sends ReturnTrip.get and relays the address through the bus. ReturnTrip mirrors the reply's
 * result object, which keeps the address under the key address.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;
import ru.aldera.hivetaxidriverapp.domain.bus.BusReturnTripGet;

/**
 * ReturnTrip.get: asks for the driver's return trip address.
 */
public final class WSReturnTripGet extends WSRequest {
    private WSReturnTripGet() {
        super("ReturnTrip.get", Result.class);
    }

    public static int request() {
        return send(new WSReturnTripGet());
    }

    /**
     * The reply: {"address":..}, null while no return trip is set.
     */
    public static final class Result extends WSMessage {
        public ReturnTrip result;

        @Override
        public void handle() {
            // With a null result, which the reply comment ties to no return trip being set, no
            // event is posted, so listeners are not told the trip is unset. A null address reaches
            // them only when a result arrives without one.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusReturnTripGet(result.address));
            }
        }
    }

    public static final class ReturnTrip {
        public WS_Address address;
    }
}
