package main;

/**
 * A component that the main screens' component can be built under.
 */
public interface MainParentComponent {
    MainComponentBuilder mainComponentBuilder();
}
