/*
 * A Dagger factory that makes a new OrdersInteractor on each get, taking the mode, context,
 * repository, network and bus from their providers.
 */
package orders;

import android.content.Context;

import app.history.rib.VariantModule;
import app.orders.flow.OrdersInteractor;
import app.repository.DriverRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

/**
 * Provides the orders presenter of an orders component; mode is the page to open, counted from 1.
 * The resources and the scheduler are the component's too but the presenter needs neither.
 */
public final class OrdersInteractorFactory implements Factory<OrdersInteractor> {
    private final Provider modeProvider;
    private final Provider contextProvider;
    private final Provider repositoryProvider;
    private final Provider networkProvider;
    private final Provider busProvider;

    public OrdersInteractorFactory(VariantModule module, Provider modeProvider, Provider contextProvider,
                                   Provider repositoryProvider, Provider networkProvider, Provider resourcesProvider,
                                   Provider busProvider, Provider schedulerProvider, int kind) {
        this.modeProvider = modeProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkProvider = networkProvider;
        this.busProvider = busProvider;
    }

    @Override
    public OrdersInteractor get() {
        // Every get asks each provider again, so whether two presenters share a dependency depends
        // on the providers. The providers are raw, so each value is cast here; a provider that
        // gives another type fails with a ClassCastException.
        return new OrdersInteractor((Integer) modeProvider.get(), (Context) contextProvider.get(),
                (DriverRepository) repositoryProvider.get(), (ApiProvider) networkProvider.get(),
                (HiveBus) busProvider.get());
    }
}
