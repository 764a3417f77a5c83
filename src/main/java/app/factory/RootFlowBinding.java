/*
 * Provides a FlowComponent beneath the RootComponent, ChildBinding and DriverBinding chain;
 * FlowBinding plays the same role under MainComponent. One memoized FlowPresenter is built from
 * the setup module, the wrapped Byte and the settings' context and repository providers.
 * resendTextWatcher() hands the chain and this binding on, and actionHandler() returns a new
 * BasicAction.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import action.ActionHandler;
import w9.DialogController;
import flow.FlowComponent;
import flow.FlowPresenter;
import setup.SetupModule;
import steps.FlowPresenterFactory;

public final class RootFlowBinding implements FlowComponent {
    public final DriverSettings2 settings;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final RootFlowBinding self;
    public final Provider presenterProvider;

    public RootFlowBinding(DriverSettings2 driverSettings2,
                        RootComponent rootComponent,
                        ChildBinding childBinding,
                        DriverBinding driverBinding,
                        SetupModule setupModule,
                        Byte byteValue) {
        this.self = this;
        this.settings = driverSettings2;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        // InstanceFactory.create requires the Byte to be non-null.
        Factory byteFactory = InstanceFactory.create(byteValue);
        Provider contextProvider = driverSettings2.contextProvider;
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        this.presenterProvider = DoubleCheck.provider(new FlowPresenterFactory(setupModule, byteFactory, contextProvider, repositoryProvider, 1));
    }

    @Override
    public final DialogController controller() {
        // The DoubleCheck wrapper returns the same presenter on every call.
        return (FlowPresenter) this.presenterProvider.get();
    }

    @Override
    public final ResendTextWatcher resendTextWatcher() {
        // Tag 9 goes with this chain, where FlowBinding passes 1, and the watcher is new on each
        // call.
        return new ResendTextWatcher(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.self, 9);
    }

    @Override
    public final ActionHandler actionHandler() {
        return new BasicAction(23);
    }
}
