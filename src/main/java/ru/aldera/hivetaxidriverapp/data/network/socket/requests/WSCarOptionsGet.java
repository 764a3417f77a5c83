/*
 * Requests the car's option list with no parameters. On a reply that has a result, it posts the
 * options in a BusCarOptionsGet event.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Option;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet;

/**
 * Car.options.get: asks for the options of the driver's car.
 */
public final class WSCarOptionsGet extends WSRequest {
    private WSCarOptionsGet() {
        super("Car.options.get", Result.class);
    }

    public static int request() {
        return send(new WSCarOptionsGet());
    }

    /**
     * The reply: {"options":[..]}.
     */
    public static final class Result extends WSMessage {
        public Options result;

        @Override
        public void handle() {
            // Only the result object is checked, so its options list can still be null inside the
            // posted event. A reply without a result posts nothing, so no listener hears about
            // that case.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusCarOptionsGet(result.options));
            }
        }
    }

    public static final class Options {
        public List<WS_Option> options;
    }
}
