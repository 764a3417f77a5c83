/*
 * Finds the local API servers that the driver app talks to, and rotates through them.
 * requestLocalServerList asks a central server, picked by index from AppConstants.serverUrls, for
 * the connection list through a Retrofit ApiCentral built by getApiCentral. On success the hosts
 * are sorted by priority, saved as JSON in shared preferences and passed to the Listener; on a
 * failure the next central server is tried. The URL getters read the saved list and pick the entry
 * at currentLocalUrlIteration, which invalidateCurrentLocalUrl advances so callers can fail over.
 * The indexes live in this instance, while the host list lives in preferences.
 */
package ru.aldera.hivetaxidriverapp.data.network;

import android.content.Context;
import android.content.SharedPreferences;

import c3.ServerList;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

import ru.aldera.hivetaxidriverapp.data.network.rest.connection.ApiCentral;
import ru.aldera.hivetaxidriverapp.data.network.rest.connection.CentralConnectionsResult;
import ru.aldera.hivetaxidriverapp.data.network.rest.connection.Url;

import app.constants.AppConstants;

public final class CentralLoginHelper {
    private static final String PREF_LOCAL_SERVERS = "LOCAL_SERVERS";
    private static final String PREF_ORGANIZATION_PACKAGE = "organizationPackage";

    private final SharedPreferences store;
    /**
     * Index into AppConstants.serverUrls; getLocalServerListIteration stops once it passes 1, so
     * only indexes 0 and 1 are tried.
     */
    private int currentCentralUrlIteration = 0;
    private int currentOrganizationUrlIteration = 0;
    /**
     * Index into the saved host list, shared by the three local URL getters; it may run past the
     * end, and each getter then wraps it back to 0.
     */
    private int currentLocalUrlIteration = 0;

    public CentralLoginHelper(Context context) {
        String prefsName = "com.aldera.hive.taxi.android.driver.mobile";
        // These private preferences keep both the saved host list and the organization package
        // between launches.
        store = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Delegates to the platform default hostname verifier, so the certificate must match the
     * requested host just as it must for HttpsURLConnection.
     */
    private static boolean verifyHostname(String hostname, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }

    /**
     * Receives the outcome of requestLocalServerList; at most one method is called per request,
     * and it may arrive after requestLocalServerList returns, because the network call is
     * enqueued.
     */
    public interface Listener {
        void onGotServerList(List<String> remoteAddresses);

        void onError();
    }

    public List<String> getAPIUrl() {
        // With nothing stored, the empty JSON object is parsed, so the returned list may be null;
        // the callers here check for that.
        String json = store.getString(PREF_LOCAL_SERVERS, "{}");
        ServerList hostnames = new Gson().fromJson(json, ServerList.class);
        return hostnames.a;
    }

    public ApiCentral getApiCentral(String url) {
        logMessage("Creating ApiCentral REST service");
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // An unreachable central server fails within 5 s, and onFailure then moves on to the next
        // one.
        okHttpClient.connectTimeout(5L, TimeUnit.SECONDS);
        okHttpClient.readTimeout(15L, TimeUnit.SECONDS);
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
        okHttpClient.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        okHttpClient.hostnameVerifier(CentralLoginHelper::verifyHostname);
        // Interceptors run in the order they are added: the headers are set first, so the logging
        // interceptor sees and logs them.
        okHttpClient.addInterceptor(NetworkHelper.createHeaderInterceptor());
        okHttpClient.addInterceptor(NetworkHelper.createLoggingInterceptor());

        // Validate server certificates against the system trust store
        try {
            okHttpClient.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        // A new OkHttpClient and Retrofit are built on every call; url must be a valid base URL,
        // and Retrofit requires it to end with a slash when it has a path.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .client(okHttpClient.build())
                .build();

        return retrofit.create(ApiCentral.class);
    }

    private void logMessage(String message) {
        NetworkHelper.logMessage(message);
    }

    /**
     * Example: with two saved hosts and the index at 2 after invalidateCurrentLocalUrl, 2 > 1
     * resets the index to 0, and the first host is returned with an https scheme; null means no
     * hosts are saved.
     */
    public synchronized String getLocalServerUrl() {
        List<String> remoteAddresses = getAPIUrl();
        if (remoteAddresses == null || remoteAddresses.isEmpty()) {
            return null;
        }

        if (currentLocalUrlIteration > remoteAddresses.size() - 1) currentLocalUrlIteration = 0;
        return "https://" + remoteAddresses.get(currentLocalUrlIteration);
    }

    /**
     * Picks the host the same way as getLocalServerUrl, but returns a secure WebSocket URL with
     * the driver-app websocket path.
     */
    public synchronized String getLocalWssServerUrl() {
         List<String> remoteAddresses = getAPIUrl();
        if (remoteAddresses == null || remoteAddresses.isEmpty()) return null;
        if (currentLocalUrlIteration > remoteAddresses.size() - 1) currentLocalUrlIteration = 0;
        return "wss://" + remoteAddresses.get(currentLocalUrlIteration) + "/api/driver-app/1.0/websocket";
    }

    /**
     * Picks the host the same way, and returns only the wss scheme and the host, with no path.
     */
    public synchronized String getWssChatUrl() {
        List<String> remoteAddresses = getAPIUrl();
        if (remoteAddresses == null || remoteAddresses.isEmpty()) return null;
        if (currentLocalUrlIteration > remoteAddresses.size() - 1) currentLocalUrlIteration = 0;
        return "wss://" + remoteAddresses.get(currentLocalUrlIteration);
    }

    public String getOrganizationUrl() {
        currentOrganizationUrlIteration = 0;
        return null;
    }

    public String get2GisTilesUrl() {
        return null;
    }
    public String getOsmTilesUrl() {
        // Built on the current host from getLocalServerUrl, so it follows the same rotation.
        return getLocalServerUrl() + "/tiles/osm/";
    }

    public String getOrganizationPackage() {
        return this.store.getString(PREF_ORGANIZATION_PACKAGE, null);
    }

    // Recursive call until result or all central server
    private void getLocalServerListIteration(final Listener listener) {
        // Once both central servers have failed, falls back to the host list saved by an earlier
        // successful request; onError is reached only when no list is saved.
        if (currentCentralUrlIteration > 1) {
            List<String> localServerList = this.getAPIUrl();
            if (localServerList != null && localServerList.size() > 0) {
                listener.onGotServerList(localServerList);
                return;
            }

            if (listener != null) {
                listener.onError();
            }

            return;
        }

        final String centralServerUrl = AppConstants.serverUrls[currentCentralUrlIteration];

        // The saved organization package, null if never set, is passed to getConnections; the call
        // is asynchronous, and its callbacks drive the next step.
        this.getApiCentral(centralServerUrl).getConnections(getOrganizationPackage()).enqueue(new Callback<CentralConnectionsResult>() {
            @Override
            public void onResponse(@NotNull Call<CentralConnectionsResult> call, @NotNull retrofit2.Response<CentralConnectionsResult> response) {
                Timber.tag("WSactivate");
                Timber.d(" success ");
                // A response with no body, which Retrofit gives for non-2xx statuses, counts as a
                // failure and moves on to the next central server.
                if (response.body() == null) {
                    currentCentralUrlIteration++;
                    getLocalServerListIteration(listener);
                    return;
                }

                CentralConnectionsResult result = response.body();
                List<Url> urls = result.urls;
                if (urls.size() > 1) {
                    // Higher priority first
                    Collections.sort(urls, (first, second) -> Integer.compare(second.prio, first.prio));
                }

                // Example: entries with prio 5 and 10 are saved as [host of prio 10, host of prio
                // 5], so index 0 of the local getters is the highest-priority host.
                List<String> locals = new ArrayList<>();
                for (Url address : urls) {
                    locals.add(address.url);
                }

                // Saved before notifying, so a listener that reads the getters already sees the
                // new list; the local index is not reset here.
                setAPIUrl(locals);
                if (listener != null) {
                    listener.onGotServerList(locals);
                }
            }

            @Override
            public void onFailure(@NotNull Call<CentralConnectionsResult> call, @NotNull Throwable t) {
                Timber.tag("WSactivate");
                Timber.d(" error: %s", t.getMessage());
                // A network failure advances to the next central server in the same way as an
                // empty body.
                currentCentralUrlIteration++;
                getLocalServerListIteration(listener);
            }
        });
    }

    public void requestLocalServerList(final Listener listener) {
        // Always starts from the first central server; each later step runs from an enqueued
        // callback.
        currentCentralUrlIteration = 0;
        getLocalServerListIteration(listener);
    }

    /**
     * Rewinds all three indexes, so the next lookup starts with the first central server and the
     * first saved host.
     */
    public void reset() {
        currentCentralUrlIteration = 0;
        currentLocalUrlIteration = 0;
        currentOrganizationUrlIteration = 0;
    }

    /**
     * Example: with three hosts and the index at 2, it becomes 3 > 2, so true is returned and the
     * central index is rewound; the local index stays at 3 until a getter wraps it to 0.
     */
    public synchronized boolean invalidateCurrentLocalUrl() {
        currentLocalUrlIteration++;

        List<String> remoteAddresses = getAPIUrl();
        if (remoteAddresses == null) return true;

        if (currentLocalUrlIteration > remoteAddresses.size() - 1) {
            currentCentralUrlIteration = 0;

            return true;
        }
        return false;
    }

    /**
     * Copies the hosts into a new list and replaces the stored JSON; hostnames must not be null.
     * apply writes in the background, but later reads from this preferences object already see the
     * new value.
     */
    public void setAPIUrl(List<String> hostnames) {
        ServerList hostnamesObj = new ServerList(0);
        hostnamesObj.a = new ArrayList<>();
        hostnamesObj.a.addAll(hostnames);

        store.edit().putString(PREF_LOCAL_SERVERS, new Gson().toJson(hostnamesObj)).apply();
    }

    public void setOrganizationPackage(String url) {
        this.store.edit().putString(PREF_ORGANIZATION_PACKAGE, url).apply();
    }
}
