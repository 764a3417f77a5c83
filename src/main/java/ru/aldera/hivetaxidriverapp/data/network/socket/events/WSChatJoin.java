package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusChatJoin;

/**
 * Chat.join: the client opened the chat of an order; chatUrl is its path on the chat host.
 */
public final class WSChatJoin extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(new BusChatJoin(params.orderId, params.chatUrl));
    }

    public static final class Params {
        public long orderId;
        public String chatUrl;
    }
}
