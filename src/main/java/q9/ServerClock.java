package q9;

/**
 * Server time in milliseconds, 0 or less while it is not known.
 */
public final class ServerClock {
    public static volatile long timeMillis;

    private ServerClock() {
    }
}
