/*
 * Dialog builder whose constructor number picks which provider object build returns. setTarget
 * stores the dialog parameters and returns this for every kind, and build refuses to run until
 * they are set. For kinds 0 to 22 build returns a ProviderSwitch numbered kind plus 7, and for
 * kinds 23 to 28 a ProviderHolder numbered kind minus 23. Any other value, negative ones included,
 * gives a ProviderHolder numbered 6. In every branch the provider is a DialogFactory over a new
 * Helper made with 8 and an instance factory around the target.
 */
package app.factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import dialog.DialogProvider;
import dialog.DialogStep;
import helper.Helper;
import modules.DialogFactory;
import m4.DialogParams;

public final class ModuleBuilder implements DialogStep {
    /**
     * Fixed at construction and read only by build; setTarget behaves the same whatever it holds.
     */
    public final int kind;

    public ModuleBuilder(int i) {
        this.kind = i;
    }

    /**
     * Null until setTarget runs. It is public and mutable, and build reads it at call time, so
     * changing it between builds changes what the next provider wraps.
     */
    public DialogParams target;


    /**
     * Every branch, default included, stores the argument and returns this, so kind has no effect
     * here. Calling it again replaces the earlier target, and a null argument is accepted here but
     * rejected later by build.
     */
    @Override
    public DialogStep setTarget(DialogParams tg) {
        switch (this.kind) {
            case 0:
                this.target = tg;
                return this;
            case 1:
                this.target = tg;
                return this;
            case 2:
                this.target = tg;
                return this;
            case 3:
                this.target = tg;
                return this;
            case 4:
                this.target = tg;
                return this;
            case 5:
                this.target = tg;
                return this;
            case 6:
                this.target = tg;
                return this;
            case 7:
                this.target = tg;
                return this;
            case 8:
                this.target = tg;
                return this;
            case 9:
                this.target = tg;
                return this;
            case 10:
                this.target = tg;
                return this;
            case 11:
                this.target = tg;
                return this;
            case 12:
                this.target = tg;
                return this;
            case 13:
                this.target = tg;
                return this;
            case 14:
                this.target = tg;
                return this;
            case 15:
                this.target = tg;
                return this;
            case 16:
                this.target = tg;
                return this;
            case 17:
                this.target = tg;
                return this;
            case 18:
                this.target = tg;
                return this;
            case 19:
                this.target = tg;
                return this;
            case 20:
                this.target = tg;
                return this;
            case 21:
                this.target = tg;
                return this;
            case 22:
                this.target = tg;
                return this;
            case 23:
                this.target = tg;
                return this;
            case 24:
                this.target = tg;
                return this;
            case 25:
                this.target = tg;
                return this;
            case 26:
                this.target = tg;
                return this;
            case 27:
                this.target = tg;
                return this;
            case 28:
                this.target = tg;
                return this;
            default:
                this.target = tg;
                // Kinds outside 0 to 28 are accepted here too; only build tells them apart.
                return this;
        }
    }

    
    @Override
    public DialogProvider build() {
        // Throws an IllegalStateException naming DialogParams if setTarget was never called or was
        // given null, so no provider is built over missing parameters.
        Preconditions.checkBuilderRequirement(this.target, DialogParams.class);
        switch (this.kind) {
            case 0:
                // Each build call makes a new Helper and a new provider, and the builder caches
                // neither. Two builds therefore give two independent providers over the same
                // target.
                Helper helper = new Helper(8);
                ProviderSwitch dialogProvider = new ProviderSwitch(7);
                // The target is wrapped in an instance factory and combined with the helper. The
                // result is stored in the switch's provider field before the switch is returned,
                // so it is ready when handed out.
                dialogProvider.provider = DialogFactory.create(helper, InstanceFactory.create(this.target));
                return dialogProvider;
            case 1:
                Helper helper2 = new Helper(8);
                ProviderSwitch dialogProvider2 = new ProviderSwitch(8);
                dialogProvider2.provider = DialogFactory.create(helper2, InstanceFactory.create(this.target));
                return dialogProvider2;
            case 2:
                Helper helper3 = new Helper(8);
                ProviderSwitch dialogProvider3 = new ProviderSwitch(9);
                dialogProvider3.provider = DialogFactory.create(helper3, InstanceFactory.create(this.target));
                return dialogProvider3;
            case 3:
                Helper helper4 = new Helper(8);
                ProviderSwitch dialogProvider4 = new ProviderSwitch(10);
                // Kinds 0 to 22 differ only in the number passed to ProviderSwitch; the helper's 8
                // is the same in every branch.
                dialogProvider4.provider = DialogFactory.create(helper4, InstanceFactory.create(this.target));
                return dialogProvider4;
            case 4:
                Helper helper5 = new Helper(8);
                ProviderSwitch dialogProvider5 = new ProviderSwitch(11);
                dialogProvider5.provider = DialogFactory.create(helper5, InstanceFactory.create(this.target));
                return dialogProvider5;
            case 5:
                Helper helper6 = new Helper(8);
                ProviderSwitch dialogProvider6 = new ProviderSwitch(12);
                dialogProvider6.provider = DialogFactory.create(helper6, InstanceFactory.create(this.target));
                return dialogProvider6;
            case 6:
                Helper helper7 = new Helper(8);
                ProviderSwitch dialogProvider7 = new ProviderSwitch(13);
                dialogProvider7.provider = DialogFactory.create(helper7, InstanceFactory.create(this.target));
                return dialogProvider7;
            case 7:
                Helper helper8 = new Helper(8);
                // Example: a builder made with 7 lands in this case and returns ProviderSwitch 14,
                // that is, 7 plus 7.
                ProviderSwitch dialogProvider8 = new ProviderSwitch(14);
                dialogProvider8.provider = DialogFactory.create(helper8, InstanceFactory.create(this.target));
                return dialogProvider8;
            case 8:
                Helper helper9 = new Helper(8);
                ProviderSwitch dialogProvider9 = new ProviderSwitch(15);
                dialogProvider9.provider = DialogFactory.create(helper9, InstanceFactory.create(this.target));
                return dialogProvider9;
            case 9:
                Helper helper10 = new Helper(8);
                // StreamProvider's kind 0 createBuilder makes ModuleBuilder 9, which lands here
                // and gets ProviderSwitch 16.
                ProviderSwitch dialogProvider10 = new ProviderSwitch(16);
                dialogProvider10.provider = DialogFactory.create(helper10, InstanceFactory.create(this.target));
                return dialogProvider10;
            case 10:
                Helper helper11 = new Helper(8);
                ProviderSwitch dialogProvider11 = new ProviderSwitch(17);
                dialogProvider11.provider = DialogFactory.create(helper11, InstanceFactory.create(this.target));
                return dialogProvider11;
            case 11:
                Helper helper12 = new Helper(8);
                ProviderSwitch dialogProvider12 = new ProviderSwitch(18);
                dialogProvider12.provider = DialogFactory.create(helper12, InstanceFactory.create(this.target));
                return dialogProvider12;
            case 12:
                Helper helper13 = new Helper(8);
                ProviderSwitch dialogProvider13 = new ProviderSwitch(19);
                dialogProvider13.provider = DialogFactory.create(helper13, InstanceFactory.create(this.target));
                return dialogProvider13;
            case 13:
                Helper helper14 = new Helper(8);
                ProviderSwitch dialogProvider14 = new ProviderSwitch(20);
                dialogProvider14.provider = DialogFactory.create(helper14, InstanceFactory.create(this.target));
                return dialogProvider14;
            case 14:
                Helper helper15 = new Helper(8);
                ProviderSwitch dialogProvider15 = new ProviderSwitch(21);
                dialogProvider15.provider = DialogFactory.create(helper15, InstanceFactory.create(this.target));
                return dialogProvider15;
            case 15:
                Helper helper16 = new Helper(8);
                ProviderSwitch dialogProvider16 = new ProviderSwitch(22);
                dialogProvider16.provider = DialogFactory.create(helper16, InstanceFactory.create(this.target));
                return dialogProvider16;
            case 16:
                Helper helper17 = new Helper(8);
                ProviderSwitch dialogProvider17 = new ProviderSwitch(23);
                dialogProvider17.provider = DialogFactory.create(helper17, InstanceFactory.create(this.target));
                return dialogProvider17;
            case 17:
                Helper helper18 = new Helper(8);
                ProviderSwitch dialogProvider18 = new ProviderSwitch(24);
                dialogProvider18.provider = DialogFactory.create(helper18, InstanceFactory.create(this.target));
                return dialogProvider18;
            case 18:
                Helper helper19 = new Helper(8);
                ProviderSwitch dialogProvider19 = new ProviderSwitch(25);
                dialogProvider19.provider = DialogFactory.create(helper19, InstanceFactory.create(this.target));
                return dialogProvider19;
            case 19:
                Helper helper20 = new Helper(8);
                // LoaderProvider's kind 0 createBuilder makes ModuleBuilder 19, which lands here
                // and gets ProviderSwitch 26.
                ProviderSwitch dialogProvider20 = new ProviderSwitch(26);
                dialogProvider20.provider = DialogFactory.create(helper20, InstanceFactory.create(this.target));
                return dialogProvider20;
            case 20:
                Helper helper21 = new Helper(8);
                ProviderSwitch dialogProvider21 = new ProviderSwitch(27);
                dialogProvider21.provider = DialogFactory.create(helper21, InstanceFactory.create(this.target));
                return dialogProvider21;
            case 21:
                Helper helper22 = new Helper(8);
                ProviderSwitch dialogProvider22 = new ProviderSwitch(28);
                dialogProvider22.provider = DialogFactory.create(helper22, InstanceFactory.create(this.target));
                return dialogProvider22;
            case 22:
                Helper helper23 = new Helper(8);
                // Kind 22 is the last ProviderSwitch case and gives the highest number, 29; from
                // kind 23 on, the result type changes.
                ProviderSwitch dialogProvider23 = new ProviderSwitch(29);
                dialogProvider23.provider = DialogFactory.create(helper23, InstanceFactory.create(this.target));
                return dialogProvider23;
            case 23:
                Helper helper24 = new Helper(8);
                // From here on the result is a ProviderHolder numbered kind minus 23, and the
                // factory goes into its cache field rather than a provider field.
                // ProviderHolder.provide reads that cache, so assigning it before returning is
                // what lets provide work. Holder numbers 0 to 6 made here all take the
                // DialogPresenter branch of provide.
                ProviderHolder dialogProvider24 = new ProviderHolder(0);
                dialogProvider24.cache = DialogFactory.create(helper24, InstanceFactory.create(this.target));
                return dialogProvider24;
            case 24:
                Helper helper25 = new Helper(8);
                // LoaderProvider's kind 1 createBuilder makes ModuleBuilder 24, which lands here
                // and gets ProviderHolder 1.
                ProviderHolder dialogProvider25 = new ProviderHolder(1);
                dialogProvider25.cache = DialogFactory.create(helper25, InstanceFactory.create(this.target));
                return dialogProvider25;
            case 25:
                Helper helper26 = new Helper(8);
                ProviderHolder dialogProvider26 = new ProviderHolder(2);
                dialogProvider26.cache = DialogFactory.create(helper26, InstanceFactory.create(this.target));
                return dialogProvider26;
            case 26:
                Helper helper27 = new Helper(8);
                ProviderHolder dialogProvider27 = new ProviderHolder(3);
                dialogProvider27.cache = DialogFactory.create(helper27, InstanceFactory.create(this.target));
                return dialogProvider27;
            case 27:
                Helper helper28 = new Helper(8);
                ProviderHolder dialogProvider28 = new ProviderHolder(4);
                dialogProvider28.cache = DialogFactory.create(helper28, InstanceFactory.create(this.target));
                return dialogProvider28;
            case 28:
                Helper helper29 = new Helper(8);
                // Kind 28 is the last numbered holder case, giving ProviderHolder 5.
                ProviderHolder dialogProvider29 = new ProviderHolder(5);
                dialogProvider29.cache = DialogFactory.create(helper29, InstanceFactory.create(this.target));
                return dialogProvider29;
            default:
                // Reached for any kind outside 0 to 28, such as 29 or -1. All of them share
                // ProviderHolder 6, one past the last numbered holder.
                Helper helper30 = new Helper(8);
                ProviderHolder dialogProvider30 = new ProviderHolder(6);
                dialogProvider30.cache = DialogFactory.create(helper30, InstanceFactory.create(this.target));
                return dialogProvider30;
        }
    }
}
