package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Payment.transfer.confirm: confirms a begun money transfer by its number.
 */
public final class WSPaymentTransferConfirm extends WSRequest {
    public final Map<String, Object> params;

    private WSPaymentTransferConfirm(long transferId) {
        super("Payment.transfer.confirm", Result.class);
        this.params = Map.of("transferId", transferId);
    }

    public static int request(long transferId) {
        return send(new WSPaymentTransferConfirm(transferId));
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
