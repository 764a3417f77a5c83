/*
 * Keeps the app and main components, the order-finish binding, the launched job, the action params
 * and a dependency bag. It has no methods, so it exists only to carry these inputs in public final
 * fields set once by the constructor.
 */
package factory;

import app.factory.AppComponent;
import app.factory.LaunchedJob;
import app.factory.OrderFinishBinding;
import deps.DependencyBag;
import i6.MainComponent;

/**
 * Timed component under a launched job, built with action parameters.
 */
public final class TimedComponent {
    public final AppComponent appComponent;
    public final MainComponent mainComponent;
    public final OrderFinishBinding orderFinishBinding;
    public final LaunchedJob launchedJob;
    public final ActionParams params;
    public final DependencyBag dependencies;

    public TimedComponent(AppComponent appComponent, MainComponent mainComponent, OrderFinishBinding orderFinishBinding, LaunchedJob launchedJob, ActionParams params, DependencyBag dependencies) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.orderFinishBinding = orderFinishBinding;
        this.launchedJob = launchedJob;
        this.params = params;
        this.dependencies = dependencies;
    }
}
