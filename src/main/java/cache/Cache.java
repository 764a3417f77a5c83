package cache;

/**
 * The cache a driver component exposes.
 */
public final class Cache {
}
