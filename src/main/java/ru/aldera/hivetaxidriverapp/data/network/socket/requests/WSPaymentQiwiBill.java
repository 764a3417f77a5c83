package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPaymentQiwiBill;

/**
 * Payment.qiwi.bill: issues a QIWI bill for the amount to the wallet of the phone; paying it tops
 * up the driver's balance.
 */
public final class WSPaymentQiwiBill extends WSRequest {
    public final Map<String, Object> params;

    private WSPaymentQiwiBill(String phone, double amount) {
        super("Payment.qiwi.bill", Reply.class);
        this.params = Map.of("phone", phone, "amount", amount);
    }

    public static int request(String phone, double amount) {
        return send(new WSPaymentQiwiBill(phone, amount));
    }

    /**
     * The reply: the bill's id, or its error.
     */
    public static final class Reply extends WSMessage {
        public Bill result;
        public ServerError error;

        @Override
        public void handle() {
            App.getInstance().appComponent.bus().post(new BusPaymentQiwiBill(error == null ? null : error.code, result == null ? null : result.billId));
        }
    }

    public static final class Bill {
        public String billId;
    }
}
