package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * AutoOffer.setMaxRadius: makes the server take up the driver's changed offer radius.
 */
public final class WSAutoOfferSetMaxRadius extends WSRequest {
    private WSAutoOfferSetMaxRadius() {
        super("AutoOffer.setMaxRadius", Result.class);
    }

    public static int request() {
        return send(new WSAutoOfferSetMaxRadius());
    }

    /**
     * The reply; nothing reads it.
     */
    public static final class Result extends WSMessage {
        @Override
        public void handle() {
        }
    }
}
