/*
 * Supplies a memoized ValidateAddressPresenter and a BindingBuilder under one of two parent
 * bindings. Each constructor wraps the given Long, Boolean and args values in instance factories.
 * It then combines them with the settings' repository provider into one presenter factory and
 * memoizes it, so controller() returns one presenter per holder. The variant field is fixed by
 * whichever constructor ran, and it picks the cast that bindingBuilder() applies to parent.
 */
package app.factory;

import i6.MainComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.history.rib.VariantModule;
import w9.DialogController;
import validateaddress.ValidateAddressArgs;
import validateaddress.ValidateAddressComponent;
import validateaddress.ValidateAddressPresenter;
import validateaddress.ValidateAddressPresenterFactory;
import view.binding.BindingBuilder;

public final class ComponentHolder implements ValidateAddressComponent {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final Object parent;
    /**
     * Always this; it is kept as a field so bindingBuilder() can pass it on, cast to
     * ComponentHolder.
     */
    public final ValidateAddressComponent self;
    public final Factory longFactory;
    public final Factory booleanFactory;
    /**
     * Memoized through DoubleCheck, so every get() after the first returns the same presenter.
     */
    public final Provider presenterProvider;
    // 0: parent is a PrimaryBinding, 1: parent is a SecondaryBinding
    public final int variant;

    public ComponentHolder(DriverSettings2 driverSettings2,
                           MainComponent mainComponent,
                           PrimaryBinding primaryBinding,
                           VariantModule variantModule,
                           Long longValue,
                           Boolean booleanValue,
                           ValidateAddressArgs args) {
        this.variant = 0;
        this.self = this;
        this.settings = driverSettings2;
        this.mainComponent = mainComponent;
        this.parent = primaryBinding;
        // InstanceFactory.create rejects a null value, so the Long and Boolean arguments must be
        // non-null.
        this.longFactory = InstanceFactory.create(longValue);
        this.booleanFactory = InstanceFactory.create(booleanValue);
        Factory argsFactory = InstanceFactory.create(args);
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        this.presenterProvider = DoubleCheck.provider(new ValidateAddressPresenterFactory(variantModule, this.longFactory, this.booleanFactory, argsFactory, repositoryProvider, 0));
    }

    @Override
    public final BindingBuilder bindingBuilder() {
        // Only 0 and 1 are ever assigned, so default covers the SecondaryBinding constructor. Each
        // branch casts parent back to the type its constructor stored and passes its own trailing
        // tag, 3 or 5.
        switch (this.variant) {
            case 0:
                return new BindingBuilder(this.settings, this.mainComponent, (PrimaryBinding) this.parent, (ComponentHolder) this.self, 3);
            default:
                return new BindingBuilder(this.settings, this.mainComponent, (SecondaryBinding) this.parent, (ComponentHolder) this.self, 5);
        }
    }

    @Override
    public final DialogController controller() {
        // The cast assumes the provider yields a ValidateAddressPresenter; the same instance comes
        // back on each call.
        return (ValidateAddressPresenter) this.presenterProvider.get();
    }

    /**
     * Mirrors the first constructor, except that it stores a SecondaryBinding as parent and sets
     * variant to 1, which sends bindingBuilder() to its default branch.
     */
    public ComponentHolder(DriverSettings2 driverSettings2,
                           MainComponent mainComponent,
                           SecondaryBinding secondaryBinding,
                           VariantModule variantModule,
                           Long longValue,
                           Boolean booleanValue,
                           ValidateAddressArgs args) {
        this.variant = 1;
        this.self = this;
        this.settings = driverSettings2;
        this.mainComponent = mainComponent;
        this.parent = secondaryBinding;
        this.longFactory = InstanceFactory.create(longValue);
        this.booleanFactory = InstanceFactory.create(booleanValue);
        Factory argsFactory = InstanceFactory.create(args);
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        this.presenterProvider = DoubleCheck.provider(new ValidateAddressPresenterFactory(variantModule, this.longFactory, this.booleanFactory, argsFactory, repositoryProvider, 0));
    }
}
