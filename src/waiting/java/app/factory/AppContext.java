package app.factory;

/**
 * Application-context scope that the history, loader and stream components sit under.
 */
public final class AppContext {
}
