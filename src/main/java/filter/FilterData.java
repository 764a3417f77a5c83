package filter;

/**
 * Filter data a filter component is built with.
 */
public interface FilterData {
}
