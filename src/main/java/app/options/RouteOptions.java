package app.options;

/**
 * Module of the order-in-work components that the page and list requests build.
 */
public final class RouteOptions {
}
