package filter;

/**
 * The component a FilterBuilder builds.
 */
public interface FilterRequest {
}
