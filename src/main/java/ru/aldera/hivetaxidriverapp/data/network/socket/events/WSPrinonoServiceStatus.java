package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;

/**
 * PrinonoService.status: the hitchhike service changed its state. Posted on the bus as it is.
 */
public final class WSPrinonoServiceStatus extends WSMessage {
    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(this);
    }
}
