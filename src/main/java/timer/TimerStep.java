package timer;

/**
 * Takes a timestamp, then builds the timed component.
 */
public interface TimerStep {
    TimerStep withTimestamp(long timestamp);

    TimedResult buildTimer();
}
