package delay;

/**
 * Takes a delay, then builds the delay component.
 */
public interface DelayStep {
    DelayStep withDelay(long delay);

    DelayComponent build();
}
