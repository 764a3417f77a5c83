package app.ride;

/**
 * Builds a ride request's component for the id it ends with.
 */
public interface RideBuilder {
    RideBuilder setEndId(long id);

    RideComponent buildRequest();
}
