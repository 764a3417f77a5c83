package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * The error of a websocket reply: {"code":..,"message":..}.
 */
public final class ServerError {
    public int code;
    public String message;
}
