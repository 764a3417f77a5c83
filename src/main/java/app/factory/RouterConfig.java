package app.factory;

import app.geolist.GpsPointsViewModel;
import app.location.LocationSource;
import header.HeaderBuilder;
import i6.MainComponent;
import parsing.EnumParser;

/**
 * Adapter, router or header builder of an orders component, built under the component's parent
 * chain; kind is the binding it was made for.
 */
public final class RouterConfig implements HeaderBuilder {
    public final DriverSettings2 settings;
    public final Object parent;
    public final Object parentBinding;
    public final Object driver;
    public final Object orders;
    public final int kind;

    public RouterConfig(int kind, RootComponent rootComponent, SwitchBinding orders, DriverSettings2 settings, SiblingBinding siblingBinding) {
        this(settings, rootComponent, siblingBinding, null, orders, kind);
    }

    public RouterConfig(int kind, MainComponent mainComponent, SwitchBinding orders, DriverSettings2 settings, OrderFinishBinding orderFinishBinding) {
        this(settings, mainComponent, orderFinishBinding, null, orders, kind);
    }

    public RouterConfig(int kind, RootComponent rootComponent, SwitchBinding orders, DriverSettings2 settings, ChildBinding childBinding) {
        this(settings, rootComponent, childBinding, null, orders, kind);
    }

    public RouterConfig(DriverSettings2 settings, MainComponent mainComponent, ModelBinding orders, int kind) {
        this(settings, mainComponent, null, null, orders, kind);
    }

    public RouterConfig(DriverSettings2 settings, RootComponent rootComponent, ChildBinding childBinding, DriverBinding driverBinding, ProviderBinding orders, int kind) {
        this(settings, (Object) rootComponent, childBinding, driverBinding, orders, kind);
    }

    public RouterConfig(DriverSettings2 settings, OrderFinishBinding home, int kind) {
        this(settings, home.mainComponent, home, null, null, kind);
    }

    private RouterConfig(DriverSettings2 settings, Object parent, Object parentBinding, Object driver, Object orders, int kind) {
        this.settings = settings;
        this.parent = parent;
        this.parentBinding = parentBinding;
        this.driver = driver;
        this.orders = orders;
        this.kind = kind;
    }

    /**
     * An orders component's adapter factory builds the component of the screen where the driver
     * picks a fixed location in place of the GPS one.
     */
    public EnumParser build() {
        GpsPointsViewModel viewModel = new GpsPointsViewModel((LocationSource) settings.locationProvider.get());
        return () -> viewModel;
    }
}
