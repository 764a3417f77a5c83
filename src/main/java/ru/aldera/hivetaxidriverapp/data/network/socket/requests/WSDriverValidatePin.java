/*
 * Sends a driver id and PIN to be checked. A reply without an error clears the pending-PIN flag in
 * auth storage, and each reply is posted as BusFValidatePin with its error or null.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.HashMap;
import java.util.Map;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError;
import ru.aldera.hivetaxidriverapp.domain.bus.BusFValidatePin;

/**
 * Driver.validatePin: checks the PIN of the driver found by callsign; the reply goes on the bus.
 */
public final class WSDriverValidatePin extends WSRequest {
    public final Map<String, Object> params;

    private WSDriverValidatePin(Map<String, Object> params) {
        super("Driver.validatePin", Result.class);
        this.params = params;
    }

    public static int request(long driverId, String pin) {
        // A HashMap is used here, so unlike Map.of it accepts a null pin into the params.
        Map<String, Object> params = new HashMap<>();
        params.put("driverId", driverId);
        params.put("pin", pin);
        return send(new WSDriverValidatePin(params));
    }

    public static final class Result extends WSMessage {
        public ServerError error;

        @Override
        public void handle() {
            // The flag is cleared before the event is posted, so listeners already see the PIN as
            // no longer pending.
            if (error == null) App.getInstance().appComponent.authStorage().setPinPending(false);
            App.getInstance().appComponent.bus().post(new BusFValidatePin(error));
        }
    }
}
