/*
 * Holds the app and main components, the order-finish binding, the launched job, the page request
 * and a variant module. It declares no methods and only stores each argument in a public final
 * field, unchanged, so readers take the page request and its parents from here.
 */
package factory;

import app.factory.AppComponent;
import app.factory.LaunchedJob;
import app.factory.OrderFinishBinding;
import app.factory.PageRequest;
import app.history.rib.VariantModule;
import i6.MainComponent;

/**
 * Session component under a launched job, for a page request.
 */
public final class SessionComponent {
    public final AppComponent appComponent;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final LaunchedJob launchedJob;
    public final PageRequest page;
    public final VariantModule module;

    public SessionComponent(AppComponent appComponent, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, LaunchedJob launchedJob, PageRequest page, VariantModule module) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.launchedJob = launchedJob;
        this.page = page;
        this.module = module;
    }
}
