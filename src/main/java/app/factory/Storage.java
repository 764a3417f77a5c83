package app.factory;

/**
 * The storage a driver component exposes.
 */
public final class Storage {
}
