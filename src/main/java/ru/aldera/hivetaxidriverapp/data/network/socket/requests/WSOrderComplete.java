package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderCompleted;

/**
 * Order.complete: finishes an order with what the taximeter counted.
 */
public final class WSOrderComplete extends WSRequest {
    public final Request.ParamsOrderComplete params;

    private WSOrderComplete(Request.ParamsOrderComplete params) {
        super("Order.complete", Result.class);
        this.params = params;
    }

    public static int request(Request.ParamsOrderComplete params) {
        return send(new WSOrderComplete(params));
    }

    public static final class Request {
        /**
         * The client's and the server's taximeter tracks, the ride's length in seconds, the
         * total price, the bonuses paid, the date of a completion made offline (null when sent
         * at once) and whether it was sent online.
         */
        public static final class ParamsOrderComplete {
            public final long orderId;
            public final List<?> clientTrack;
            public final List<?> serverTrack;
            public final int seconds;
            public final Number totalPrice;
            public final Float bonuses;
            public final String date;
            public final boolean online;

            public ParamsOrderComplete(long orderId, List<?> clientTrack, List<?> serverTrack, int seconds, Number totalPrice, Float bonuses, String date, boolean online) {
                this.orderId = orderId;
                this.clientTrack = clientTrack;
                this.serverTrack = serverTrack;
                this.seconds = seconds;
                this.totalPrice = totalPrice;
                this.bonuses = bonuses;
                this.date = date;
                this.online = online;
            }
        }
    }

    /**
     * The reply: the completed order, whose offline record can go.
     */
    public static final class Result extends WSMessage {
        public Completed result;

        @Override
        public void handle() {
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusOrderCompleted(result.orderId));
            }
        }
    }

    public static final class Completed {
        public long orderId;
    }
}
