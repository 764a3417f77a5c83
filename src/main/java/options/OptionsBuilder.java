package options;

/**
 * Builds a session's component from its options and listener.
 */
public interface OptionsBuilder {
    OptionsBuilder setOptions(OptionsData optionsData);

    OptionsBuilder setListener(SessionListener listener);

    SessionRequest buildSession();
}
