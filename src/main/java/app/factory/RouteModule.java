package app.factory;

/**
 * Module of the root-side route components.
 */
public final class RouteModule {
}
