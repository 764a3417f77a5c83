/*
 * Builds, once per constructor call, the providers that the screen components read from the app
 * graph. Each InstanceFactory wraps a value already in hand, so its get returns that same object
 * every time, and Dagger's InstanceFactory.create rejects null, so every argument must be
 * non-null. Several fields are only aliases of another provider. The database holder is the one
 * value made lazily, through DoubleCheck. Subclasses supply the arguments through the protected
 * constructor.
 */
package app.factory;

import android.content.Context;

import app.auth.AuthStorage;
import app.location.LocationSource;
import app.repository.DriverRepository;
import database.DatabaseHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import orders.OrderManager;
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

/**
 * The app graph's providers as the screen components read them ("settings"). AppComponent is the
 * one instance.
 */
public abstract class DriverSettings2 {
    public final Provider contextProvider;
    public final Provider resourcesProvider;
    public final Provider repositoryProvider;
    public final Provider networkProvider;
    public final Provider analyticsProvider;
    public final Provider schedulerProvider;
    public final Provider repository;
    public final Provider gateway;
    public final Provider handler;
    public final Provider reader;
    public final Provider store;
    public final Provider mapper;
    public final Provider selfRef;
    public final Provider client;
    public final Provider busProvider;
    public final Provider databaseProvider;
    public final Provider locationProvider;

    protected DriverSettings2(Context context, ApiProvider network, HiveBus bus, AuthStorage authStorage, OrderManager orderManager, LocationSource locationSource) {
        // The repository is built eagerly, here, so repositoryProvider and its alias repository
        // hand out this single instance.
        DriverRepository driverRepository = new DriverRepository(authStorage, orderManager);
        contextProvider = InstanceFactory.create(context);
        resourcesProvider = InstanceFactory.create(context.getResources());
        repositoryProvider = InstanceFactory.create(driverRepository);
        networkProvider = InstanceFactory.create(network);
        analyticsProvider = InstanceFactory.create(bus);
        schedulerProvider = InstanceFactory.create(kotlinx.coroutines.Dispatchers.getIO());
        // repository, gateway, handler, client and busProvider are the same provider objects as
        // repositoryProvider, networkProvider and analyticsProvider, so reading either name gives
        // the same instance.
        repository = repositoryProvider;
        gateway = networkProvider;
        handler = analyticsProvider;
        reader = InstanceFactory.create(authStorage);
        store = InstanceFactory.create(orderManager);
        // getCentralLoginHelper is called once, here, and the provider keeps the value it
        // returned.
        mapper = InstanceFactory.create(network.getCentralLoginHelper());
        // Wraps this object while the constructor is still running, so it is complete for readers
        // only after the constructor returns.
        selfRef = InstanceFactory.create(this);
        client = networkProvider;
        busProvider = analyticsProvider;
        // DatabaseHolder is not constructed here; DoubleCheck builds it from the captured context
        // on the first get and returns that same holder on every later get.
        databaseProvider = DoubleCheck.provider(() -> new DatabaseHolder(context));
        locationProvider = InstanceFactory.create(locationSource);
    }
}
