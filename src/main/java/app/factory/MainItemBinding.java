package app.factory;

/**
 * Item parent of the main-side listing details.
 */
public final class MainItemBinding {
}
