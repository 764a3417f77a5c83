package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;

/**
 * TaxiStands.positionBecome: the driver joined a taxi stand queue. Posted on the bus as it is.
 */
public final class WSMethodStandsPositionBecome extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(this);
    }

    /**
     * The stand and the driver's place in its queue of queueSize drivers.
     */
    public static final class Params {
        public long standId;
        public int position;
        public int queueSize;
    }
}
