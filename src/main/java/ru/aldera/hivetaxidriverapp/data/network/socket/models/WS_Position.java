package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * A position sent to the server: {"latitude":..,"longitude":..}.
 */
public final class WS_Position {
    public final double latitude;
    public final double longitude;

    public WS_Position(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
