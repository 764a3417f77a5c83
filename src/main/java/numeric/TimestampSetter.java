package numeric;

/**
 * Builder of a numeric component: takes a timestamp, then builds.
 */
public interface TimestampSetter {
    TimestampSetter withTimestamp(long timestamp);

    NumericComponent buildNumericComponent();
}
