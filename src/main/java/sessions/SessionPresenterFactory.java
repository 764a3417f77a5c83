/*
 * Builds a new SessionPresenter on each get(), passing the current values of jobProvider and
 * resourcesProvider.
 */
package sessions;

import android.content.res.Resources;

import app.history.rib.VariantModule;
import dagger.internal.Factory;
import dagger.internal.Provider;
import orders.OrderManager;
import session.SessionPresenter;

/**
 * Provides a session component's presenter over the driver's orders.
 */
public final class SessionPresenterFactory implements Factory<SessionPresenter> {
    public final VariantModule module;
    public final Provider jobProvider;
    public final Provider resourcesProvider;

    public SessionPresenterFactory(VariantModule module, Provider jobProvider, Provider resourcesProvider, int kind) {
        this.module = module;
        this.jobProvider = jobProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public SessionPresenter get() {
        // The raw providers' values are cast to OrderManager and Resources; a provider that yields
        // another type makes get() throw ClassCastException.
        return new SessionPresenter((OrderManager) jobProvider.get(), (Resources) resourcesProvider.get());
    }
}
