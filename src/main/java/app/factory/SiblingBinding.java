package app.factory;

/**
 * Parent binding beside ChildBinding under RootComponent for the root-side orders component.
 */
public final class SiblingBinding {
}
