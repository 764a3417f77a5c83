/*
 * Gives an orders screen's flow its dialog controller, resend watcher and action handler. The
 * controller comes from a DoubleCheck provider over a FlowPresenterFactory that gets the setup
 * module, the time and the app's context and repository providers. One FlowPresenter is therefore
 * made on first use and shared. Each call to resendTextWatcher or actionHandler builds a new
 * object.
 */
package factory;

import action.ActionHandler;
import app.factory.AppComponent;
import app.factory.BasicAction;
import app.factory.ResendTextWatcher;
import app.factory.SwitchBinding;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import flow.FlowComponent;
import flow.FlowPresenter;
import setup.SetupModule;
import steps.FlowPresenterFactory;
import w9.DialogController;

/**
 * Flow component under an orders component, built for a time; parent and child are the orders
 * component's parent pair.
 */
public final class TimerComponent implements FlowComponent {
    public final AppComponent appComponent;
    public final Object parent;
    public final Object child;
    public final SwitchBinding orders;
    /**
     * The same object as this; it is passed to every ResendTextWatcher this component builds.
     */
    public final TimerComponent self = this;
    public final Provider presenterProvider;

    public TimerComponent(AppComponent appComponent, Object parent, Object child, SwitchBinding orders, SetupModule module, Long time) {
        this.appComponent = appComponent;
        this.parent = parent;
        this.child = child;
        this.orders = orders;
        this.presenterProvider = DoubleCheck.provider(new FlowPresenterFactory(module, InstanceFactory.create(time), appComponent.contextProvider, appComponent.repositoryProvider, 1));
    }

    @Override
    public DialogController controller() {
        // The provider is raw, so its value is cast to FlowPresenter before being returned as a
        // DialogController.
        return (FlowPresenter) presenterProvider.get();
    }

    @Override
    public ResendTextWatcher resendTextWatcher() {
        return new ResendTextWatcher(appComponent, parent, child, self, 1);
    }

    @Override
    public ActionHandler actionHandler() {
        return new BasicAction(0);
    }
}
