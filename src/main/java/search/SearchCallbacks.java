package search;

/**
 * Callbacks a search component is built with.
 */
public interface SearchCallbacks {
}
