package dialog;

import m4.DialogParams;
import navigation.SheetBuilder;

/**
 * Takes a dialog's parameters, then builds its provider.
 */
public interface DialogStep extends SheetBuilder {
    DialogStep setTarget(DialogParams target);

    DialogProvider build();
}
