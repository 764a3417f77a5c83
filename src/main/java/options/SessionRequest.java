package options;

/**
 * The component that OptionsBuilder builds.
 */
public interface SessionRequest {
}
