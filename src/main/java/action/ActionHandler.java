package action;

/**
 * Handles the actions of a flow or session screen.
 */
public interface ActionHandler {
}
