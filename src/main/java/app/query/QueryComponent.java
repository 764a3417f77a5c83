package app.query;

/**
 * A query's component, built under an item component.
 */
public interface QueryComponent {
}
