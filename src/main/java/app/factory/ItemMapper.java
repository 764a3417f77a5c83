package app.factory;

/**
 * The child builder an item component hands to its query.
 */
public interface ItemMapper {
}
