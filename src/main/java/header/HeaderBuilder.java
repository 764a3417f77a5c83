package header;

/**
 * Builds the orders header.
 */
public interface HeaderBuilder {
}
