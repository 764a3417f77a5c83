package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

/**
 * An error in a dispatch server reply.
 */
public final class HRError {
    public int code;
    public String message;
}
