package app.items;

/**
 * Module of the item components.
 */
public final class ItemOptions {
}
