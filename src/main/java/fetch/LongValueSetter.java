package fetch;

/**
 * Builder of a fetch component: takes a long value, then builds.
 */
public interface LongValueSetter {
    LongValueSetter withLongValue(Long value);

    FetchComponent buildFetchComponent();
}
