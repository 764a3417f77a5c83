package ui.updates;

/**
 * Gives the builder of the views' child components.
 */
public interface ViewLifecycleCallbacks {
    ChildBuilder createChildBuilder();
}
