package di;

import app.factory.AppComponent;
import l4.DialogBuilder;
import main.MainComponentBuilder;
import main.MainParentComponent;

/**
 * The driver session's component: the parent of the main screens, the offers and the dialogs that
 * the session's events open.
 */
public final class DriverServiceComponentImpl implements MainParentComponent, DialogBuilder {
    public final AppComponent appComponent;
    public final DriverServiceComponentImpl driverServiceComponent;

    public DriverServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.driverServiceComponent = this;
    }

    @Override
    public MainComponentBuilder mainComponentBuilder() {
        return new MainComponentBuilder(appComponent);
    }
}
