package app.factory;

/**
 * The main component's scope, under which the history, loader and stream components sit;
 * MainComponent is it.
 */
public interface AppContext {
}
