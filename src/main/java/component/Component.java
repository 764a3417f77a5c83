package component;

/**
 * A component that a ComponentBuilder assembles.
 */
public interface Component {
}
