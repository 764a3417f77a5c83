package search;

/**
 * The component a DurationBuilder builds.
 */
public interface SearchRequest {
}
