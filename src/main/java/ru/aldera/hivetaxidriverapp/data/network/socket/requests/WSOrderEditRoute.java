/*
 * Sends an order id with its edited list of addresses. When the server replies with a result, it
 * posts BusOrderEditRoute for that order.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderEditRoute;

/**
 * Order.editRoute: sends the order's route as the driver edited it.
 */
public final class WSOrderEditRoute extends WSRequest {
    public final Params params;

    private WSOrderEditRoute(long orderId, List<WS_Address> route) {
        super("Order.editRoute", Result.class);
        // The route list is held by reference, not copied, in the final fields of Params.
        this.params = new Params(orderId, route);
    }

    public static int request(long orderId, List<WS_Address> route) {
        return send(new WSOrderEditRoute(orderId, route));
    }

    public static final class Params {
        public final long orderId;
        public final List<WS_Address> route;

        Params(long orderId, List<WS_Address> route) {
            this.orderId = orderId;
            this.route = route;
        }
    }

    /**
     * The reply: the order whose route the server took.
     */
    public static final class Result extends WSMessage {
        /**
         * The reply reuses Params as its shape, but only orderId is read, so any route in the
         * reply is ignored.
         */
        public Params result;

        @Override
        public void handle() {
            // The id comes from the reply, not from the request, and a reply without a result
            // posts nothing.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusOrderEditRoute(result.orderId));
            }
        }
    }
}
