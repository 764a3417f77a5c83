/*
 * Root object graph built from an Android Context. The public constructor creates the bus and
 * OrderManager. The next constructor builds the network, auth storage and location source around
 * that same bus. The last one hands everything to DriverSettings2 and then fills its provider
 * fields. Many accessors return this object or one shared instance under different names, so
 * callers that ask for separate modules all get the same objects.
 */
package app.factory;

import stands.StandsRepository;
import app.registration.CountriesCache;
import android.content.Context;
import config.ConfigProvider;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.auth.AuthStorage;
import app.location.LocationSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import orders.OrderManager;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider;
import ru.aldera.hivetaxidriverapp.data.network.ApiProviderImpl;
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import app.soundstore.SoundPreferences;
import tracking.LocationTracker;
import tracking.OrderTracker;

/**
 * The application's graph. One object serves the server store, the settings, the login module,
 * the network, the bus, the stored identity and the location source, and holds the providers its
 * components read.
 */
public final class AppComponent extends DriverSettings2 {
    public final SharedPreferences preferences;
    public final Context context;
    /**
     * Created eagerly, one per graph.
     */
    public final CountriesCache countriesCache = new CountriesCache();
    // The stands the server sent last, for the stands screen wherever it opens from.
    public final StandsRepository standsRepository = new StandsRepository();
    private final HiveBus bus;
    private final ApiProvider network;
    public final CentralLoginHelper centralLoginHelper;
    private final AuthStorage authStorage;
    private final LocationSource locationSource;
    public final Provider<LocationTracker> trackerProvider;
    public final Provider<OrderTracker> orderTrackerProvider;
    public final Provider<SoundPreferences> soundPreferencesProvider;
    public final Provider prefsProvider;
    public final Provider eventsProvider;
    public final Provider loggerProvider;
    public final Provider activityProvider;
    public final Provider callsProvider;
    public final Provider authMiddlewareProvider;
    public final Provider historyProvider;
    public final Provider navigationProvider;
    public final Factory optionalTimeout;

    public AppComponent(Context context) {
        // The one HiveBus made here reaches ApiProviderImpl and LocationSource, so events they
        // post land on the same bus.
        this(context, new HiveBus(), new OrderManager());
    }

    private AppComponent(Context context, HiveBus bus, OrderManager orderManager) {
        this(context, bus, new ApiProviderImpl(context, bus), new AuthStorage(context), orderManager, new LocationSource(context, bus));
    }

    private AppComponent(Context context, HiveBus bus, ApiProvider network, AuthStorage authStorage, OrderManager orderManager, LocationSource locationSource) {
        // The superclass gets these first; busProvider, analyticsProvider, networkProvider,
        // databaseProvider and store used below are its fields.
        super(context, network, bus, authStorage, orderManager, locationSource);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        this.bus = bus;
        this.network = network;
        // Read once; getCurrentServer goes through this stored helper.
        centralLoginHelper = network.getCentralLoginHelper();
        this.authStorage = authStorage;
        this.locationSource = locationSource;
        // DoubleCheck memoizes: the first get() builds the LocationTracker, and later calls return
        // that same one.
        trackerProvider = DoubleCheck.provider(() -> new LocationTracker(context, network, bus));
        // Its build calls trackerProvider.get(), so the OrderTracker shares the single
        // LocationTracker.
        orderTrackerProvider = DoubleCheck.provider(() -> new OrderTracker(orderManager, locationSource, configProvider(), bus, trackerProvider.get()));
        soundPreferencesProvider = DoubleCheck.provider(() -> new SoundPreferences(context, preferences));
        // Aliases the memoized provider, so both fields yield one SoundPreferences.
        prefsProvider = soundPreferencesProvider;
        eventsProvider = busProvider;
        loggerProvider = analyticsProvider;
        // Not memoized: each get() reads Navigation.INSTANCE.getMain() again and returns whatever
        // is current.
        activityProvider = () -> Navigation.INSTANCE.getMain();
        callsProvider = networkProvider;
        // Wraps the existing instance, so every get() returns this same AuthStorage.
        authMiddlewareProvider = InstanceFactory.create(authStorage);
        historyProvider = databaseProvider;
        navigationProvider = InstanceFactory.create(Navigation.INSTANCE);
        // A provider whose get() yields null.
        optionalTimeout = InstanceFactory.createNullable(null);
    }

    /**
     * The dispatch server in use, or null while no server list has been received.
     */
    public String getCurrentServer() {
        return centralLoginHelper.getLocalServerUrl();
    }

    /**
     * serverStore, settings, loginModule, config and prepare all return this object.
     */
    public AppComponent serverStore() {
        return this;
    }

    public AppComponent settings() {
        return this;
    }

    public AppComponent loginModule() {
        return this;
    }

    public AppComponent config() {
        return this;
    }

    public ApiProvider network() {
        return network;
    }

    public ApiProvider networkService() {
        return network;
    }

    public HiveBus bus() {
        return bus;
    }

    public HiveBus hiveBus() {
        return bus;
    }

    public AppComponent prepare() {
        return this;
    }

    public OrderManager orderManager() {
        // Reads the superclass's store provider and casts its value to OrderManager.
        return (OrderManager) store.get();
    }

    public ConfigProvider configProvider() {
        // Each call builds a new ConfigProvider over the same default preferences.
        return new ConfigProvider(preferences);
    }

    // The stored identity under the name the sign-in's wait reads it by.
    public AuthStorage preferences() {
        return authStorage;
    }

    public AuthStorage authStorage() {
        return authStorage;
    }

    public LocationSource locationSource() {
        return locationSource;
    }

    /**
     * Same object as locationSource().
     */
    public LocationSource geolocationSettings() {
        return locationSource;
    }
}
