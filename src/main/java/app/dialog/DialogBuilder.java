package app.dialog;

/**
 * A component that dialogs can be built under.
 */
public interface DialogBuilder extends l4.DialogBuilder {
    DialogFactory createBuilder();
}
