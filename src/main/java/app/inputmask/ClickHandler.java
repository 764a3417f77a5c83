package app.inputmask;

/**
 * A handler that a tap hands its action to.
 */
public interface ClickHandler {
    void onAction();
}
