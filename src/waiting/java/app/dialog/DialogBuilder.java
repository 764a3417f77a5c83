package app.dialog;

/**
 * A component that dialogs can be built under.
 */
public interface DialogBuilder {
    DialogFactory createBuilder();
}
