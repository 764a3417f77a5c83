package app.factory;

/**
 * Module of the root-side service components.
 */
public final class ServiceModule {
}
