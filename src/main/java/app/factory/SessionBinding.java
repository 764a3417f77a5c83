/*
 * Provides a SessionComponent beneath a MainComponent, an OrderFinishBinding and a LaunchedJob, as
 * EventBinding does for the RootComponent chain. Its one memoized SessionPresenter draws on the
 * LaunchedJob's job provider and the settings' resources provider. The summary and records
 * builders receive the chain plus this binding.
 */
package app.factory;

import i6.MainComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import action.ActionHandler;
import app.history.rib.VariantModule;
import w9.DialogController;
import records.RecordsBuilder;
import ride.builder.RideComponentBuilder;
import session.SessionComponent;
import session.SessionPresenter;
import sessions.SessionPresenterFactory;
import summary.SummaryBuilder;

public final class SessionBinding implements SessionComponent {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final LaunchedJob launchedJob;
    public final SessionBinding self;
    public final Provider presenterProvider;

    public SessionBinding(DriverSettings2 driverSettings2,
                          MainComponent mainComponent,
                          OrderFinishBinding orderFinishBinding,
                          LaunchedJob launchedJob,
                          VariantModule variantModule) {
        this.self = this;
        this.settings = driverSettings2;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.launchedJob = launchedJob;
        // launchedJob must be non-null, since its jobProvider is read here.
        this.presenterProvider = DoubleCheck.provider(new SessionPresenterFactory(variantModule, launchedJob.jobProvider, driverSettings2.resourcesProvider, 1));
    }

    @Override
    public final DialogController controller() {
        return (SessionPresenter) this.presenterProvider.get();
    }

    @Override
    public final SummaryBuilder summaryBuilder() {
        // The summary role is filled by a RideComponentBuilder with tag 5, where EventBinding uses
        // DialogHolder.
        return new RideComponentBuilder(this.settings, this.mainComponent, this.orderFinishBinding, this.launchedJob, this.self, 5);
    }

    @Override
    public final RecordsBuilder recordsBuilder() {
        // A new RecordsBinding is made on each call, linked back to this binding.
        return new RecordsBinding(this.settings, this.mainComponent, this.orderFinishBinding, this.launchedJob, this.self);
    }

    @Override
    public final ActionHandler actionHandler() {
        // Returns a BasicAction with tag 4, whereas EventBinding returns an ExtraAction.
        return new BasicAction(4);
    }
}
