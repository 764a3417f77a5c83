/*
 * Sends an option id with the wanted enabled state and handles two reply shapes. A full option
 * list is posted as BusCarOptionsGet, so the same listeners as for Car.options.get refresh. An
 * error has its message posted as BusCarOptionsSetError.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;
import java.util.Map;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Option;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsSetError;

/**
 * Car.options.set: switches one option of the driver's car; the reply holds the car's options as
 * Car.options.get gives them.
 */
public final class WSCarOptionsSet extends WSRequest {
    public final Map<String, Object> params;

    private WSCarOptionsSet(long id, boolean enabled) {
        super("Car.options.set", Result.class);
        // Both values are boxed into an immutable map; for example, id 7 and false become {id=7,
        // enabled=false}.
        this.params = Map.of("id", id, "enabled", enabled);
    }

    public static int request(long id, boolean enabled) {
        return send(new WSCarOptionsSet(id, enabled));
    }

    /**
     * The reply: {"options":[..]}, or an error when the option can't be switched.
     */
    public static final class Result extends WSMessage {
        public WSCarOptionsGet.Options result;
        public ServerError error;

        @Override
        public void handle() {
            // A result wins over an error when both are present. When neither is present, nothing
            // is posted.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusCarOptionsGet(result.options));
            } else if (error != null) {
                // Only the message text is passed on; the error's code and time are dropped.
                App.getInstance().appComponent.bus().post(new BusCarOptionsSetError(error.message));
            }
        }
    }
}
