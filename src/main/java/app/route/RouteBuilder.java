package app.route;

/**
 * Builds a page request's component for the id it starts with.
 */
public interface RouteBuilder {
    RouteBuilder setStartId(long id);

    PageComponent buildRequestList();
}
