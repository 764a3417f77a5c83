package app.history.rib;

import app.location.LocationSource;
import app.network.MapPoint;
import dagger.internal.Factory;
import dagger.internal.Provider;
import database.DatabaseHolder;
import historyrib.ComponentHolder;

/**
 * Provides the earnings history screen's presenter over the driver's position and the local database.
 */
public final class HistoryFactory implements Factory<ComponentHolder> {
    public final MapPoint module;
    public final Provider optionalTimeout;
    public final Provider pointProvider;
    public final Provider historyProvider;

    public HistoryFactory(MapPoint module, Provider optionalTimeout, Provider pointProvider, Provider historyProvider) {
        this.module = module;
        this.optionalTimeout = optionalTimeout;
        this.pointProvider = pointProvider;
        this.historyProvider = historyProvider;
    }

    @Override
    public ComponentHolder get() {
        return new ComponentHolder((LocationSource) pointProvider.get(), (DatabaseHolder) historyProvider.get());
    }
}
