package listing;

/**
 * Arguments a listing component is built with.
 */
public final class ListingArgs {
}
