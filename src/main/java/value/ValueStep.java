package value;

/**
 * Takes an interval, then builds the value component.
 */
public interface ValueStep {
    ValueStep withInterval(long interval);

    ValueComponent buildValue();
}
