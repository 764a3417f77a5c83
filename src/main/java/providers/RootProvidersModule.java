/*
 * A Dagger factory that builds a new OrderEventHandler on each get(). It takes the order manager,
 * config, config provider and connection state from the root module. It adds the results of the
 * database, tracker, events, prefs and network providers. The network provider gives only its
 * central login helper.
 */
package providers;

import app.driver.events.OrderEventHandler;
import dagger.internal.Factory;
import dagger.internal.Provider;
import database.DatabaseHolder;
import modules.RootModule;
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import app.soundstore.SoundPreferences;
import tracking.LocationTracker;

/**
 * Provides the root graph's result, the order event handler, from the root module and the app
 * graph's providers.
 */
public final class RootProvidersModule implements Factory<OrderEventHandler> {
    private final RootModule module;
    private final Provider trackerProvider;
    private final Provider networkProvider;
    private final Provider databaseProvider;
    private final Provider prefsProvider;
    private final Provider eventsProvider;

    public RootProvidersModule(RootModule module, Provider trackerProvider, Provider networkProvider, Provider databaseProvider,
            Provider prefsProvider, Provider activityProvider, Provider callsProvider, Provider eventsProvider,
            Provider loggerProvider, Provider authMiddlewareProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.networkProvider = networkProvider;
        this.databaseProvider = databaseProvider;
        this.prefsProvider = prefsProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public OrderEventHandler get() {
        // Each provider's result is cast to the type OrderEventHandler takes, so a provider bound
        // to another type throws ClassCastException here. connectionState() is called again on
        // every get().
        return new OrderEventHandler(module.orderManager, module.config, (DatabaseHolder) databaseProvider.get(),
                module.configProvider, (LocationTracker) trackerProvider.get(), (HiveBus) eventsProvider.get(),
                (SoundPreferences) prefsProvider.get(), ((ApiProvider) networkProvider.get()).getCentralLoginHelper(),
                module.connectionState());
    }
}
