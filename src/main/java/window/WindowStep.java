package window;

/**
 * Takes a window start, then builds the window component.
 */
public interface WindowStep {
    WindowStep withStart(long start);

    WindowComponent buildWindow();
}
