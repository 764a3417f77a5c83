package app.factory;

import app.dialog.DialogFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dialog.DialogProvider;
import dialog.DialogStep;
import helper.Helper;
import m4.DialogParams;

/**
 * Dialog step a component hands out: takes the dialog's parameters, then builds the provider of
 * its presenter. kind is the dialog binding it was made for.
 */
public class DialogFactoryImpl implements DialogFactory {
    public final int kind;
    public DialogParams target;

    public DialogFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public DialogStep setTarget(DialogParams target) {
        this.target = target;
        return this;
    }

    @Override
    public DialogProvider build() {
        Preconditions.checkBuilderRequirement(this.target, DialogParams.class);
        ProviderSwitch dialogProvider = new ProviderSwitch(this.kind);
        dialogProvider.provider = modules.DialogFactory.create(new Helper(8), InstanceFactory.create(this.target));
        return dialogProvider;
    }
}
