/*
 * Dispatches on kind: for kind 7 each get() reads both argument providers, casts them to the
 * picker's selection and the settings presenter, and passes them to the module's sound dialog
 * presenter factory. Any other kind throws AssertionError.
 */
package app.providers;

import javax.inject.Provider;

import app.modules.ModuleFactory;
import app.soundargs.SoundSelection;
import app.sounds.SoundSettingsPresenter;

/**
 * Creates a presenter from its module and two provided arguments; kind 7 is the sound picker's.
 */
public final class ProviderFactory implements Provider<Object> {
    private final ModuleFactory module;
    private final Provider<?> first;
    private final Provider<?> second;
    private final int kind;

    public ProviderFactory(ModuleFactory module, Provider<?> first, Provider<?> second, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 7:
                return module.soundDialogPresenter((SoundSelection) first.get(), (SoundSettingsPresenter) second.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
