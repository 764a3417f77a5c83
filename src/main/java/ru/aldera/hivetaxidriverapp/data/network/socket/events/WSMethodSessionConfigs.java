package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusUpdateSessionConfig;

/**
 * Session.configs: the session settings changed; newParameters tells whether they must be reloaded.
 */
public final class WSMethodSessionConfigs extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(new BusUpdateSessionConfig(params.newParameters));
    }

    public static final class Params {
        public boolean newParameters;
    }
}
