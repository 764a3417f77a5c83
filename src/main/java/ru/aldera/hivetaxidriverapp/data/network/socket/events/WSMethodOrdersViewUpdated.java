package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;

/**
 * Order.view.updated and Order.view.initialized: the orders of an applied view changed. Posted on the bus as it is.
 */
public final class WSMethodOrdersViewUpdated extends WSMessage {
    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(this);
    }
}
