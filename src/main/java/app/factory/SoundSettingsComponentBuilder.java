package app.factory;

import android.content.Context;

import app.contracts.Wrappable;
import app.sounddialog.SoundDialogBuilder;
import app.sounds.SoundSettingsPresenter;
import app.soundstore.SoundPreferences;
import w9.DialogController;

/**
 * The sound settings screen's component: its result is the presenter, and it builds the sound
 * picker's component.
 */
public final class SoundSettingsComponentBuilder implements Wrappable, SoundDialogBuilder {
    private final SoundSettingsPresenter presenter;

    public SoundSettingsComponentBuilder(Context context) {
        presenter = new SoundSettingsPresenter(new SoundPreferences(context));
    }

    @Override
    public DialogController getResult() {
        return presenter;
    }

    @Override
    public SoundDialogBuilder.Builder newBuilder() {
        return new SoundDialogBuilder.Builder(0);
    }
}
