package details;

/**
 * Builds a listing's details.
 */
public interface DetailsBuilder {
}
