package dialog;

import w9.DialogController;

/**
 * Hands out the controller of a dialog built by a DialogStep.
 */
public interface DialogProvider {

    DialogController provide();
}
