package ui.updates;

/**
 * Builds a child component of the views.
 */
public interface ChildBuilder {
}
