package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusUpdateSessionConfig;

/**
 * Session.configs: the session's settings, the driver's order mode and the dispatch's settings by
 * name, which the app keeps for ConfigProvider; newParameters tells whether they must be reloaded.
 */
public final class WSMethodSessionConfigs extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.configProvider().store(params.orderMode, params.configs);
        App.getInstance().appComponent.bus().post(new BusUpdateSessionConfig(params.newParameters));
    }

    public static final class Params {
        public boolean newParameters;
        public int orderMode;
        public Map<String, Object> configs;
    }
}
