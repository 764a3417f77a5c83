package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * PritaRex.list: asks for the paid plans on offer.
 */
public final class WSPritaRexList extends WSRequest {
    private WSPritaRexList() {
        super("PritaRex.list", Result.class);
    }

    public static int request() {
        return send(new WSPritaRexList());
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
