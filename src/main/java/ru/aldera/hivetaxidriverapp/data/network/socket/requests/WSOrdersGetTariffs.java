/*
 * Requests the client tariffs with no parameters and posts the list from the reply as a
 * BusOrdersGetTariffs event.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ClientTariff;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrdersGetTariffs;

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
     * The reply: {"tariffs":[..]}.
     */
    public static final class Result extends WSMessage {
        public Tariffs result;

        @Override
        public void handle() {
            // A reply without a result posts nothing. A result whose tariffs field is missing
            // still posts, with a null list.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusOrdersGetTariffs(result.tariffs));
            }
        }
    }

    public static final class Tariffs {
        /**
         * Filled from the tariffs key of the reply's result object.
         */
        public List<WS_ClientTariff> tariffs;
    }
}
