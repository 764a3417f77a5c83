package ru.aldera.hivetaxidriverapp.data.network.rest.connection;

/**
 * One dispatch server address ("host:port") and its priority; a higher prio is tried first.
 */
public final class Url {
    public String url;
    public int prio;
}
