package app.factory;

/**
 * Timer settings a loader or timed component is built for.
 */
public final class TimerConfig {
}
