package factory;

/**
 * Fare scope a session request (variant 9) is built in.
 */
public interface FareProvider {
}
