package app.ribs.factories;

/**
 * Builds an item's component for a page id.
 */
public interface ItemBuilder {
    ItemBuilder setPageId(long id);

    ItemComponent buildItem();
}
