package app.factory;

/**
 * Parent binding under RootComponent for the root-side driver, orders and flow components.
 */
public final class ChildBinding {
}
