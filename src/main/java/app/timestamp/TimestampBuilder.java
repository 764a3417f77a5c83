package app.timestamp;

/**
 * Builds a timed route's component for an id.
 */
public interface TimestampBuilder {
    TimestampBuilder setId(long id);

    RouteComponent build();
}
