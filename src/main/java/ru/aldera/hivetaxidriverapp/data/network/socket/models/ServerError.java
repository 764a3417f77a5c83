package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * The error of a websocket reply: {"code":..,"message":..}.
 */
public final class ServerError {
    public int code;
    public String message;
    // When it happened, as the reply gives it; later errors sort first.
    public long time;
}
