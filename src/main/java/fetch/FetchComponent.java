package fetch;

/**
 * The component a LongValueSetter builds.
 */
public interface FetchComponent {
}
