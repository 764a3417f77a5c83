/*
 * Sends Account.getBalance with no parameters, and its reply handler posts a BusAccountGetBalance
 * event that holds either the balance or null.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.domain.bus.BusAccountGetBalance;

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
     * The reply: {"balance":..}, or no result when the server refused.
     */
    public static final class Result extends WSMessage {
        public Balance result;

        @Override
        public void handle() {
            // Null reaches the event in two ways: a reply with no result object at all, or a
            // result whose balance field is missing, which the boxed Double allows.
            App.getInstance().appComponent.bus().post(new BusAccountGetBalance(result != null ? result.balance : null));
        }
    }

    public static final class Balance {
        public Double balance;
    }
}
