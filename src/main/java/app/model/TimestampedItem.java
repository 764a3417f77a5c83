/*
 * Abstract base that gives every subclass an immutable long timestamp, set at construction.
 */
package app.model;

public abstract class TimestampedItem {
    public final long timestamp;

    public TimestampedItem(long timestamp) {
        this.timestamp = timestamp;
    }
}
