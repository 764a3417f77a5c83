package pagination;

/**
 * Builds the orders pages.
 */
public interface PaginationBuilder {
}
