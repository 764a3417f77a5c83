package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPaymentTransferBegin;

/**
 * Payment.transfer.begin: starts a money transfer to another driver, found by callsign, phone or
 * id. The server answers with the recipient and the transfer's number, to be confirmed.
 */
public final class WSPaymentTransferBegin extends WSRequest {
    public final Map<String, Object> params;

    private WSPaymentTransferBegin(String recipient, double amount) {
        super("Payment.transfer.begin", Reply.class);
        this.params = Map.of("recipient", recipient, "amount", amount);
    }

    public static int request(String recipient, double amount) {
        return send(new WSPaymentTransferBegin(recipient, amount));
    }

    /**
     * The reply: its result or its error.
     */
    public static final class Reply extends WSMessage {
        public Result result;
        public ServerError error;

        @Override
        public void handle() {
            App.getInstance().appComponent.bus().post(new BusPaymentTransferBegin(error == null ? null : error.code, result));
        }
    }

    public static final class Result {
        public Recipient recipient;
        public double amount;
        public long transferId;
    }

    public static final class Recipient {
        public String name;
        public String callsign;
    }
}
