/*
 * Provides a FlowComponent under a MainComponent and an OrderFinishBinding. The constructor wraps
 * the Byte argument in an instance factory. It then joins that with the setup module and the
 * settings' context and repository providers into one memoized FlowPresenter. resendTextWatcher()
 * passes the chain and this binding onward, and actionHandler() makes a new BasicAction on each
 * call.
 */
package app.factory;

import i6.MainComponent;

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

public final class FlowBinding implements FlowComponent {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final FlowBinding self;
    public final Provider presenterProvider;

    public FlowBinding(DriverSettings2 driverSettings2,
                       MainComponent mainComponent,
                       OrderFinishBinding orderFinishBinding,
                       SetupModule setupModule,
                       Byte byteValue) {
        this.self = this;
        this.settings = driverSettings2;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        // InstanceFactory.create rejects null, so the Byte must be supplied.
        Factory byteFactory = InstanceFactory.create(byteValue);
        Provider contextProvider = driverSettings2.contextProvider;
        Provider repositoryProvider = driverSettings2.repositoryProvider;
        this.presenterProvider = DoubleCheck.provider(new FlowPresenterFactory(setupModule, byteFactory, contextProvider, repositoryProvider, 1));
    }

    @Override
    public final DialogController controller() {
        return (FlowPresenter) this.presenterProvider.get();
    }

    @Override
    public final ResendTextWatcher resendTextWatcher() {
        // Makes a new watcher on each call, with this binding as its parent and tag 1;
        // RootFlowBinding uses tag 9 for its own.
        return new ResendTextWatcher(this.settings, this.mainComponent, this.orderFinishBinding, this.self, 1);
    }

    @Override
    public final ActionHandler actionHandler() {
        return new BasicAction(0);
    }
}
