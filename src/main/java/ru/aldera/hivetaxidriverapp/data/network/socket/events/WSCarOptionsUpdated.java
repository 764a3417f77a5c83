package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Option;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet;

/**
 * Car.options.updated: the options of the driver's car changed; they come as Car.options.get
 * gives them.
 */
public final class WSCarOptionsUpdated extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(new BusCarOptionsGet(params.options));
    }

    public static final class Params {
        public List<WS_Option> options;
    }
}
