package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * AutoOffer.mute: stops automatic order offers while a return trip is being chosen.
 */
public final class WSAutoOfferMute extends WSRequest {
    private WSAutoOfferMute() {
        super("AutoOffer.mute", Result.class);
    }

    public static int request() {
        return send(new WSAutoOfferMute());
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
