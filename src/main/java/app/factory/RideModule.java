package app.factory;

/**
 * Module of the root-side ride components.
 */
public final class RideModule {
}
