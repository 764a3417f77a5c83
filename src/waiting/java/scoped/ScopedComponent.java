package scoped;

/**
 * The orders filter screen's component that a ServiceSetter builds.
 */
public interface ScopedComponent {
}
