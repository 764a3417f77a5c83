package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.view.apply: subscribes to an order view, such as "driver.current".
 */
public final class WSOrderViewApply extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderViewApply(String view) {
        super("Order.view.apply", Result.class);
        this.params = Map.of("view", view);
    }

    public static int request(String view) {
        return send(new WSOrderViewApply(view));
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
