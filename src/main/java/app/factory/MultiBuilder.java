/*
 * Builds five kinds of child component beneath a MainComponent and an OrderFinishBinding, with one
 * builder interface for each. Every method creates a fresh module, picks the matching binding
 * class and passes it the stored settings, MainComponent and OrderFinishBinding. Nothing is
 * cached, so repeated calls give distinct components.
 */
package app.factory;

import i6.MainComponent;

import app.prinono.TicketInfoModule;
import app.history.rib.VariantModule;
import extras.ExtrasBuilder;
import extras.ExtrasComponent;
import launch.LaunchBuilder;
import launch.LaunchComponent;
import overview.OverviewBuilder;
import overview.OverviewComponent;
import profile.ProfileBuilder;
import setup.SetupModule;
import status.StatusBuilder;
import status.StatusComponent;

public final class MultiBuilder
        implements ProfileBuilder, StatusBuilder, OverviewBuilder, LaunchBuilder, ExtrasBuilder {
    public final DriverSettings2 settings;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;

    public MultiBuilder(DriverSettings2 driverSettings2,
                        MainComponent mainComponent,
                        OrderFinishBinding orderFinishBinding) {
        this.settings = driverSettings2;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
    }

    @Override
    public final ProfileBinding buildProfile() {
        // Profiles use tag 21, as in BasicBuilder and DualBuilder, while buildLaunch() below uses
        // 13.
        VariantModule variantModule = new VariantModule(21);
        MainComponent mainComponent = this.mainComponent;
        return new ProfileBinding(this.settings, mainComponent, this.orderFinishBinding, variantModule);
    }

    @Override
    public final StatusComponent buildStatus() {
        // buildStatus() and build() each make their own TicketInfoModule, so status and overview
        // components never share one.
        TicketInfoModule ticketInfoModule = new TicketInfoModule();
        MainComponent mainComponent = this.mainComponent;
        return new StatusBinding(
                this.settings, mainComponent, this.orderFinishBinding, ticketInfoModule);
    }

    @Override
    public final LaunchComponent buildLaunch() {
        VariantModule variantModule = new VariantModule(13);
        MainComponent mainComponent = this.mainComponent;
        // LaunchedJob is the launch component that SessionBinding takes as its parent, reading its
        // jobProvider.
        return new LaunchedJob(
                this.settings,
                mainComponent,
                this.orderFinishBinding, variantModule);
    }

    @Override
    public final ExtrasComponent buildExtras() {
        // A fresh SetupModule is made on each call, as in the driver builders.
        SetupModule setupModule = new SetupModule();
        MainComponent mainComponent = this.mainComponent;
        return new ExtrasBinding(this.settings,
                mainComponent,
                this.orderFinishBinding, setupModule);
    }

    @Override
    public final OverviewComponent build() {
        TicketInfoModule ticketInfoModule = new TicketInfoModule();
        MainComponent mainComponent = this.mainComponent;
        return new OverviewBinding(
                this.settings, mainComponent, this.orderFinishBinding, ticketInfoModule);
    }
}
