package ru.aldera.hivetaxidriverapp.data.network.socket;

/**
 * A message from the dispatch websocket, decoded by Gson: a push, routed by its "method", or a
 * reply, routed by the "id" of the request it answers. handle() runs on the connector's thread.
 */
public abstract class WSMessage {
    public int id;

    public abstract void handle();
}
