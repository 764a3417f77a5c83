/*
 * Sends PritaRex.getActive with no params. The reply's handle unwraps the result object and posts
 * its activationInfo as BusPritaRexGetActive.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ActivationInfo;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexGetActive;

/**
 * PritaRex.getActive: asks for the driver's active paid plan.
 */
public final class WSPritaRexGetActive extends WSRequest {
    private WSPritaRexGetActive() {
        super("PritaRex.getActive", Result.class);
    }

    public static int request() {
        return send(new WSPritaRexGetActive());
    }

    /**
     * The reply: {"activationInfo":..}, null without an active plan.
     */
    public static final class Result extends WSMessage {
        public Active result;

        @Override
        public void handle() {
            // A null result posts nothing, so listeners keep whatever they last saw. A result
            // without activationInfo still posts, with a null info.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusPritaRexGetActive(result.activationInfo));
            }
        }
    }

    public static final class Active {
        /**
         * The field name must match the reply key activationInfo for the reply to fill it.
         */
        public WS_ActivationInfo activationInfo;
    }
}
