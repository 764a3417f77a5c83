package app.factory;

import javax.inject.Provider;

import app.soundargs.SoundSelection;
import app.sounddialog.SoundDialogComponentBuilder;
import w9.DialogController;

/**
 * The sound picker's component shown as a dialog; kind tells the generated variants apart.
 */
public class DialogComponent implements SoundDialogComponentBuilder {
    public final int kind;
    public Provider<SoundSelection> selectionProvider;
    public Provider<Object> presenterProvider;

    public DialogComponent(int kind) {
        this.kind = kind;
    }

    @Override
    public DialogController getResult() {
        return (DialogController) presenterProvider.get();
    }
}
