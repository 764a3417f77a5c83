package order;

/**
 * Builds an order component.
 */
public interface ComponentBuilder {
    Component buildOrder();
}
