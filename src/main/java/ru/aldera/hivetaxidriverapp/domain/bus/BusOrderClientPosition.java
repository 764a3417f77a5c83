/*
 * Immutable bus event with one client position for an order. The constructor sets every value
 * once, and the getters expose them.
 */
package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * Where the client of an order is, at an ISO 8601 timestamp.
 */
public final class BusOrderClientPosition {
    private final long orderId;
    private final double latitude;
    private final double longitude;
    private final String timestamp;

    /**
     * Latitude comes before longitude. Both are doubles, so swapping the arguments compiles
     * silently.
     */
    public BusOrderClientPosition(long orderId, double latitude, double longitude, String timestamp) {
        this.orderId = orderId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    public long getOrderId() {
        return orderId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The timestamp stays a raw string; each subscriber has to parse it.
     */
    public String getTimestamp() {
        return timestamp;
    }
}
