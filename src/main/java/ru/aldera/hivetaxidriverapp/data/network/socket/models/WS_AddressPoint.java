/*
 * Parse target for a route point reply, where the coordinates sit inside a nested point object.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * A route point's address: {"point":{"coordinates":[lon,lat]}}.
 */
public final class WS_AddressPoint {
    public Point point;

    public static final class Point {
        public float[] coordinates;
    }
}
