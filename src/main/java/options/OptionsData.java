package options;

/**
 * The options a session's component is built with.
 */
public interface OptionsData {
}
