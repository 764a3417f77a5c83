/*
 * Provides a SessionComponent under the RootComponent chain that ends in a LaunchBinding. Its
 * single memoized SessionPresenter is built from the variant module, the LaunchBinding's job
 * provider and the settings' resources provider. The summary and records builders receive the full
 * chain plus this binding, and actionHandler() returns a new ExtraAction each time.
 */
package app.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import action.ActionHandler;
import app.history.rib.VariantModule;
import w9.DialogController;
import records.RecordsBuilder;
import session.SessionComponent;
import session.SessionPresenter;
import sessions.SessionPresenterFactory;
import summary.SummaryBuilder;

public final class EventBinding implements SessionComponent {
    public final DriverSettings2 settings;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final LaunchBinding launchBinding;
    public final EventBinding self;
    public final Provider presenterProvider;

    public EventBinding(DriverSettings2 driverSettings2,
                        RootComponent rootComponent,
                        ChildBinding childBinding,
                        DriverBinding driverBinding,
                        LaunchBinding launchBinding,
                        VariantModule variantModule) {
        this.self = this;
        this.settings = driverSettings2;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        this.launchBinding = launchBinding;
        // The job provider is read from launchBinding here, so launchBinding must be non-null.
        // DoubleCheck makes the presenter a single instance per EventBinding.
        this.presenterProvider = DoubleCheck.provider(new SessionPresenterFactory(variantModule, launchBinding.jobProvider, driverSettings2.resourcesProvider, 1));
    }

    @Override
    public final DialogController controller() {
        return (SessionPresenter) this.presenterProvider.get();
    }

    @Override
    public final SummaryBuilder summaryBuilder() {
        // DialogHolder takes the chain with tag 0; SessionBinding fills the same role with
        // RideComponentBuilder under MainComponent.
        return new DialogHolder(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.launchBinding, this.self, 0);
    }

    @Override
    public final RecordsBuilder recordsBuilder() {
        return new ChildRecordsBinding(this.settings, this.rootComponent, this.childBinding, this.driverBinding, this.launchBinding, this.self);
    }

    @Override
    public final ActionHandler actionHandler() {
        return new ExtraAction(3);
    }
}
