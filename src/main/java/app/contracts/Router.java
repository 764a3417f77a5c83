package app.contracts;

/**
 * An element of the navigation stack, found by its tag (by default its class's simple name).
 */
public abstract class Router {
    public String tag = getClass().getSimpleName();
}
