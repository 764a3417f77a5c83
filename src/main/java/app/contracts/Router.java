package app.contracts;

/**
 * An element of the navigation stack, found by its tag.
 */
public abstract class Router {
    public String tag;
}
