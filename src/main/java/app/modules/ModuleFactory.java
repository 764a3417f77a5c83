/*
 * Holds an integer kind fixed at construction and creates sound dialog presenters: each
 * soundDialogPresenter call returns a new presenter wired to the given selection and settings
 * callback.
 */
package app.modules;

import app.soundargs.SoundSelection;
import app.sounddialog.SoundDialogPresenter;
import app.sounds.SoundSettingsPresenter;

/**
 * A screen's module; kind 14 is the sound picker's.
 */
public final class ModuleFactory {
    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    public SoundDialogPresenter soundDialogPresenter(SoundSelection selection, SoundSettingsPresenter callback) {
        return new SoundDialogPresenter(selection, callback);
    }
}
