package app.factory;

/**
 * Action parent of a main-side hitchhike builder.
 */
public final class ActionHolder {
}
