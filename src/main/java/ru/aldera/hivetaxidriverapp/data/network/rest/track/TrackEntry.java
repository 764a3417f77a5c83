package ru.aldera.hivetaxidriverapp.data.network.rest.track;

/**
 * One line of an order's track log: what happened, its code, where the driver was and when.
 */
public final class TrackEntry {
    public final long orderId;
    public final String owner;
    public final String message;
    public final int code;
    public final Double latitude;
    public final Double longitude;
    public final long time;

    public TrackEntry(long orderId, String owner, String message, int code, Double latitude, Double longitude, long time) {
        this.orderId = orderId;
        this.owner = owner;
        this.message = message;
        this.code = code;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }
}
