package timer;

/**
 * A timed component.
 */
public interface TimedResult {
}
