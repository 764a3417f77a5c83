package app.queue;

/**
 * Builds a queue's component for a timestamp.
 */
public interface QueueBuilder {
    QueueBuilder setTimestamp(long timestamp);

    QueueComponent buildQueue();
}
