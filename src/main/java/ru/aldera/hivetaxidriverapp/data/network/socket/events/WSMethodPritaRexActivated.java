/*
 * Forwards the activation info of a PritaRex.activated push to the app bus, wrapped in a
 * BusPritaRexGetActive event.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ActivationInfo;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexGetActive;

/**
 * PritaRex.activated: a paid plan of the driver became active.
 */
public final class WSMethodPritaRexActivated extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        // Needs params to be present in the message; activationInfo itself is passed on as it is,
        // even when null.
        App.getInstance().appComponent.bus().post(new BusPritaRexGetActive(params.activationInfo));
    }

    public static final class Params {
        public WS_ActivationInfo activationInfo;
    }
}
