package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;

/**
 * onShiftStarted: the server opened the driver's shift. Posted on the bus as it is.
 */
public final class WSMethodOnShiftStarted extends WSMessage {
    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(this);
    }
}
