package order;

/**
 * An order component.
 */
public interface Component {
}
