/*
 * A Dagger factory. On each get it reads the params from its provider and has the module build a
 * new dialog presenter from them.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Provider;
import helper.Helper;
import l4.DialogPresenter;
import m4.DialogParams;

/**
 * Provides a dialog's presenter through its module, from the parameters bound in the component.
 */
public final class DialogFactory implements Factory<DialogPresenter> {
    private final Helper module;
    private final Provider<DialogParams> paramsProvider;

    public DialogFactory(Helper module, Provider<DialogParams> paramsProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Equivalent to the constructor; the params provider is not read until get is called.
     */
    public static DialogFactory create(Helper module, Provider<DialogParams> paramsProvider) {
        return new DialogFactory(module, paramsProvider);
    }

    @Override
    public DialogPresenter get() {
        return module.dialogPresenter(paramsProvider.get());
    }
}
