package listing;

/**
 * Options a listing component is built with.
 */
public final class ListingOptions {
}
