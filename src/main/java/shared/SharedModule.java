package shared;

import dagger.internal.Provider;
import app.network.MapPoint;
import session.Session;

/**
 * Provides the per-order session for the order it is built with. The session reads nothing from
 * the graph's providers it is handed.
 */
public final class SharedModule implements Provider<Session> {
    public final MapPoint orderData;

    public SharedModule(MapPoint orderData, Provider networkProvider, Provider analyticsProvider, Provider trackerProvider,
                        Provider prefsProvider, Provider databaseProvider, Provider busProvider, Provider loggerProvider) {
        this.orderData = orderData;
    }

    @Override
    public Session get() {
        return new Session(orderData);
    }
}
