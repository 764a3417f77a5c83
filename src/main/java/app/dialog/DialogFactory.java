package app.dialog;

import dialog.DialogStep;

/**
 * A dialog step that a component hands out for its dialogs.
 */
public interface DialogFactory extends DialogStep {
}
