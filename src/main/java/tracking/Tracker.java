package tracking;

/**
 * Module of the screen graphs that track an order's ride; it provides nothing of its own.
 */
public final class Tracker {
}
