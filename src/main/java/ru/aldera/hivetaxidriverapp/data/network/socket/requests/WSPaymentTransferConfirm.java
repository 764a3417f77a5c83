/*
 * Sends Payment.transfer.confirm for one transfer number and reports the outcome on the bus.
 * request builds the message, and send dispatches it and returns its int. When the reply arrives,
 * Result.handle posts BusPaymentTransferConfirm carrying only the error code.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPaymentTransferConfirm;

/**
 * Payment.transfer.confirm: confirms a begun money transfer by its number.
 */
public final class WSPaymentTransferConfirm extends WSRequest {
    public final Map<String, Object> params;

    private WSPaymentTransferConfirm(long transferId) {
        super("Payment.transfer.confirm", Result.class);
        // Map.of throws NullPointerException on null keys or values; a primitive long is boxed
        // here, so this line never does.
        this.params = Map.of("transferId", transferId);
    }

    public static int request(long transferId) {
        return send(new WSPaymentTransferConfirm(transferId));
    }

    /**
     * The reply: empty when the transfer was made, or its error.
     */
    public static final class Result extends WSMessage {
        public ServerError error;

        @Override
        public void handle() {
            // A missing error becomes a null errorCode, which is the success case. Any error is
            // cut down to its code, and its other fields are dropped.
            App.getInstance().appComponent.bus().post(new BusPaymentTransferConfirm(error == null ? null : error.code));
        }
    }
}
