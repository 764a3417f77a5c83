package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;

/**
 * VehicleInspection.status.updated: the vehicle inspection changed its state. Posted on the bus as it is.
 */
public final class VehicleStatusUpdated extends WSMessage {
    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(this);
    }
}
