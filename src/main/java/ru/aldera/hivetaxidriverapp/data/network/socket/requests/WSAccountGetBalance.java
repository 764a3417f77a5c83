package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Account.getBalance: asks for the driver's balance.
 */
public final class WSAccountGetBalance extends WSRequest {
    private WSAccountGetBalance() {
        super("Account.getBalance", Result.class);
    }

    public static int request() {
        return send(new WSAccountGetBalance());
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
