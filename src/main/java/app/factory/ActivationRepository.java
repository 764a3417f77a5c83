package app.factory;

/**
 * The activation repository a driver component exposes.
 */
public final class ActivationRepository {
}
