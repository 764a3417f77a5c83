package app.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.auth.AuthStorage;
import app.registration.CountriesCache;
import app.location.LocationSource;
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider;
import ru.aldera.hivetaxidriverapp.data.network.ApiProviderImpl;
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

/**
 * The application's graph. One object serves the server store, the settings, the login module,
 * the network, the bus, the stored identity and the location source.
 */
public final class AppComponent {
    public final SharedPreferences preferences;
    private final HiveBus bus = new HiveBus();
    private final ApiProvider network;
    public final CentralLoginHelper centralLoginHelper;
    public final CountriesCache countriesCache = new CountriesCache();
    private final AuthStorage authStorage;
    private final LocationSource locationSource;

    public AppComponent(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        network = new ApiProviderImpl(context, bus);
        centralLoginHelper = network.getCentralLoginHelper();
        authStorage = new AuthStorage(context);
        locationSource = new LocationSource(context, bus);
    }

    /**
     * The dispatch server in use, or null while no server list has been received.
     */
    public String getCurrentServer() {
        return centralLoginHelper.getLocalServerUrl();
    }

    public AppComponent serverStore() {
        return this;
    }

    public AppComponent settings() {
        return this;
    }

    public AppComponent loginModule() {
        return this;
    }

    public ApiProvider network() {
        return network;
    }

    public HiveBus bus() {
        return bus;
    }

    public AuthStorage authStorage() {
        return authStorage;
    }

    public LocationSource locationSource() {
        return locationSource;
    }
}
