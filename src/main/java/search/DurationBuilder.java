package search;

/**
 * Builder of a search component: takes a duration, an enabled flag and callbacks, then builds.
 */
public interface DurationBuilder {
    DurationBuilder setEnabled(boolean enabled);

    DurationBuilder setDuration(long duration);

    DurationBuilder setCallbacks(SearchCallbacks callbacks);

    SearchRequest buildSearch();
}
