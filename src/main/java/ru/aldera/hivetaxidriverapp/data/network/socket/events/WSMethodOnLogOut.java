/*
 * Turns the server's onLogOut push into a BusInvalidIdentity event on the app bus, so subscribers
 * can react to the ended session.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusInvalidIdentity;

/**
 * onLogOut: the server ended the driver's session.
 */
public final class WSMethodOnLogOut extends WSMessage {
    @Override
    public void handle() {
        // Posts a new event instead of this message, since the push carries no data.
        App.getInstance().appComponent.bus().post(new BusInvalidIdentity());
    }
}
