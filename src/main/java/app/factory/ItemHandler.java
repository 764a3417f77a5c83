package app.factory;

/**
 * The parent an item component is built under.
 */
public interface ItemHandler {
}
