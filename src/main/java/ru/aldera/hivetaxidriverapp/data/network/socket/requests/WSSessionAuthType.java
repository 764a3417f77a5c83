package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

/**
 * A request that may be sent before the session is ready: it is what makes it ready.
 */
public interface WSSessionAuthType {
}
