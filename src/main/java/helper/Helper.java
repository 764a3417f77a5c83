package helper;

import l4.DialogPresenter;
import m4.DialogParams;

/**
 * Module of a dialog's component: makes the dialog's presenter from the parameters bound in it.
 */
public final class Helper {
    public final int kind;

    public Helper(int kind) {
        this.kind = kind;
    }

    public DialogPresenter dialogPresenter(DialogParams params) {
        return new DialogPresenter(params);
    }
}
