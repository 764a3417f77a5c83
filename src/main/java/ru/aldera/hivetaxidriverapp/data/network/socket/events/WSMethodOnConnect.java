package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusRestartWsSession;

/**
 * onConnect: the server opened a session and waits for Session.auth.
 */
public final class WSMethodOnConnect extends WSMessage {
    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(new BusRestartWsSession());
    }
}
