package ru.aldera.hivetaxidriverapp.data.network.socket;

import ru.aldera.hivetaxidriverapp.App;

/**
 * A request on the dispatch websocket, sent as Gson JSON: {"id":..,"method":..,"params":..}.
 * The reply with the same id is decoded into handlerClass.
 */
public abstract class WSRequest {
    public final int id = WSConnector.lastRequestId.incrementAndGet();
    public final String method;
    public final transient Class<?> handlerClass;

    protected WSRequest(String method, Class<?> handlerClass) {
        this.method = method;
        this.handlerClass = handlerClass;
    }

    /**
     * Hands the request to the app's websocket and gives its id.
     */
    protected static int send(WSRequest request) {
        return App.getInstance().appComponent.network().getWebSocket().sendRequest(request).id;
    }
}
