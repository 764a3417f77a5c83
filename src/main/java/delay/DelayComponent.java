package delay;

/**
 * A component built for a delay.
 */
public interface DelayComponent {
}
