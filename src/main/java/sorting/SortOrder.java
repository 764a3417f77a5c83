package sorting;

/**
 * The order in which the orders list that opened the filter editor is sorted.
 */
public enum SortOrder {
    DISTANCE,
    PANIC
}
