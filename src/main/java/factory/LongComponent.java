/*
 * Groups the app and root components, child and driver bindings, a setup module and the Long
 * timestamp. It declares no methods of its own, and the constructor only stores each argument in a
 * public final field. The timestamp is boxed, so a null passes through unchecked.
 */
package factory;

import app.factory.AppComponent;
import app.factory.ChildBinding;
import app.factory.DriverBinding;
import app.factory.RootComponent;
import numeric.NumericComponent;
import setup.SetupModule;

/**
 * Numeric component under a driver binding, built for a timestamp.
 */
public final class LongComponent implements NumericComponent {
    public final AppComponent appComponent;
    public final RootComponent rootComponent;
    public final ChildBinding childBinding;
    public final DriverBinding driverBinding;
    public final SetupModule module;
    public final Long timestamp;

    public LongComponent(AppComponent appComponent, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, SetupModule module, Long timestamp) {
        this.appComponent = appComponent;
        this.rootComponent = rootComponent;
        this.childBinding = childBinding;
        this.driverBinding = driverBinding;
        this.module = module;
        this.timestamp = timestamp;
    }
}
