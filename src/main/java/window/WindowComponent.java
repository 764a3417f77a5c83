package window;

/**
 * A component built for a time window.
 */
public interface WindowComponent {
}
