package factory;

/**
 * Scope a search request is built in.
 */
public interface SearchProvider {
}
