package app.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper;

/**
 * The application's graph. One object serves the server store, the settings and the login module.
 */
public final class AppComponent {
    public final SharedPreferences preferences;
    public final CentralLoginHelper centralLoginHelper;

    public AppComponent(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        centralLoginHelper = new CentralLoginHelper(context);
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
}
