package dialog;

/**
 * An action a dialog's or toolbar's button runs.
 */
public interface ClickAction {
    void dispatch();
}
