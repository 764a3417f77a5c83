package value;

/**
 * A component built for an interval.
 */
public interface ValueComponent {
}
