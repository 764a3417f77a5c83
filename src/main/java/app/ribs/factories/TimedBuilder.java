package app.ribs.factories;

/**
 * Takes a deadline, then builds the loader.
 */
public interface TimedBuilder {
    TimedBuilder withDeadline(long deadline);

    LoaderComponent buildLoader();
}
