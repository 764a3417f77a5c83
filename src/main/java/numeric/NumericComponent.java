package numeric;

/**
 * The component a TimestampSetter builds.
 */
public interface NumericComponent {
}
