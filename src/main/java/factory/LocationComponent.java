/*
 * Bundles the app and root components, a child binding, a driver binding, timer settings and a
 * dependency bag. It declares no methods, so these public final fields, set once in the
 * constructor, are all it offers to anything built under it.
 */
package factory;

import app.factory.AppComponent;
import app.factory.ChildBinding;
import app.factory.DriverBinding;
import app.factory.RootComponent;
import deps.DependencyBag;

/**
 * Location component under a driver binding, built with timer settings.
 */
public final class LocationComponent {
    public final AppComponent appComponent;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final TimerSpec timer;
    public final DependencyBag dependencies;

    public LocationComponent(AppComponent appComponent, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, TimerSpec timer, DependencyBag dependencies) {
        this.appComponent = appComponent;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        this.timer = timer;
        this.dependencies = dependencies;
    }
}
