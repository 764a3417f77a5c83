package options;

/**
 * Hears a session's component built by OptionsBuilder.
 */
public interface SessionListener {
}
