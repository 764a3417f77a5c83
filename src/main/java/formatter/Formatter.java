package formatter;

/**
 * The formatter a driver component exposes.
 */
public final class Formatter {
}
