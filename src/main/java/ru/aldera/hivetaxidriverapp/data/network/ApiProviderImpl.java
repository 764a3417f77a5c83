/*
 * Builds and hands out Retrofit clients for the driver app's server, organization list, geocoding,
 * payment and tracking endpoints, plus one shared WebSocket connector. Each getter follows the
 * same recipe: read a base URL (from CentralLoginHelper or a fixed host), configure an
 * OkHttpClient with 15-second timeouts, HTTP/1.1 only, interceptors and a socket factory, then
 * pick a Gson or Moshi converter. The Rest, Hive, OSM, Tinkoff and Yandex clients are cached in
 * fields, and clear() drops them so the next call builds them again. Prinono, Inspection, Money,
 * Organizations, Track and StopList objects are built anew on every call.
 */
package ru.aldera.hivetaxidriverapp.data.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import timber.log.Timber;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import ru.aldera.hivetaxidriverapp.data.network.rest.RestApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.geocoding.osm.OSMApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.geocoding.yandex.YandexApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.inspection.InspectionApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.inspection.InspectionApiHelper;
import ru.aldera.hivetaxidriverapp.data.network.rest.inspection.InspectionApiHelperImpl;
import ru.aldera.hivetaxidriverapp.data.network.rest.jsonadapters.BigDecimalAdapter;
import ru.aldera.hivetaxidriverapp.data.network.rest.money.MoneyApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.organizations.OrganizationsListApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.stoplist.StopListApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.stoplist.StopListApiImpl;
import ru.aldera.hivetaxidriverapp.data.network.rest.tinkoff.TinkoffApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.track.TrackApi;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSConnector;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

public final class ApiProviderImpl implements ApiProvider
{
    /**
     * One helper for the object's whole lifetime; the constructor gives the same instance to the
     * WebSocket connector, so both read one source of server URLs. clear() does not reset it.
     */
    private final CentralLoginHelper centralLoginHelper;
    /**
     * Made once in the constructor and returned as is by getWebSocket(); clear() leaves it alone.
     */
    private final WSConnector wsConnector;

    /**
     * Cached on the first getRestApi call and kept until clear(), even if the server URL or HMAC
     * key later changes.
     */
    private RestApi restApi;
    /**
     * The URL hiveREST was built for; getHiveApi compares it with the current server URL to decide
     * whether the cached client is stale.
     */
    private String hiveRESTUrl;
    private HRApi hiveREST;
    /**
     * Lazily built clients for fixed public hosts; their URLs never change, so only clear() forces
     * a rebuild.
     */
    private OSMApi osmApi;
    private YandexApi yandexApi;
    private TinkoffApi tinkoffApi;

    /**
     * Only creates the login helper and the connector; no HTTP client is built until a getter asks
     * for one.
     */
    public ApiProviderImpl(Context context, HiveBus bus)
    {
        centralLoginHelper = new CentralLoginHelper(context);
        wsConnector = new WSConnector(bus, centralLoginHelper);
    }

    /**
     * Rejects a null hostname before the platform verifier sees it, then defers to the platform's
     * default HTTPS hostname check. The other private accept methods have the same body, one per
     * endpoint group.
     */
    private static boolean acceptRestApiHostname(String s, SSLSession sslSession)
    {
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    private static boolean acceptPrinonoHostname(String s, SSLSession sslSession)
    {
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    private static boolean acceptOrganizationsListHostname(String s, SSLSession sslSession)
    {
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    private static boolean acceptHiveHostname(String s, SSLSession sslSession)
    {
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    private static boolean acceptOsmHostname(String s, SSLSession sslSession)
    {
        // Public service with a valid certificate: use the platform's hostname check
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    private static boolean acceptTinkoffHostname(String s, SSLSession sslSession)
    {
        // Public payment service with a valid certificate: use the platform's hostname check
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    private static boolean acceptMoneyHostname(String s, SSLSession sslSession)
    {
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    private static boolean acceptInspectionHostname(String s, SSLSession sslSession)
    {
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    private static boolean acceptTrackHostname(String s, SSLSession sslSession)
    {
        return s != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    /**
     * Public wrapper that just returns the result of the matching private accept method; the other
     * verify methods follow the same one-to-one pattern.
     */
    public static boolean verifyRestApiHostname(String s, SSLSession sslSession)
    {
        return acceptRestApiHostname(s, sslSession);
    }

    public static boolean verifyPrinonoHostname(String s, SSLSession sslSession)
    {
        return acceptPrinonoHostname(s, sslSession);
    }

    public static boolean verifyOrganizationsListHostname(String s, SSLSession sslSession)
    {
        return acceptOrganizationsListHostname(s, sslSession);
    }

    public static boolean verifyHiveHostname(String s, SSLSession sslSession)
    {
        return acceptHiveHostname(s, sslSession);
    }

    public static boolean verifyOsmHostname(String s, SSLSession sslSession)
    {
        return acceptOsmHostname(s, sslSession);
    }

    public static boolean verifyTinkoffHostname(String s, SSLSession sslSession)
    {
        return acceptTinkoffHostname(s, sslSession);
    }

    public static boolean verifyMoneyHostname(String s, SSLSession sslSession)
    {
        return acceptMoneyHostname(s, sslSession);
    }

    public static boolean verifyInspectionHostname(String s, SSLSession sslSession)
    {
        return acceptInspectionHostname(s, sslSession);
    }

    public static boolean verifyTrackHostname(String s, SSLSession sslSession)
    {
        return acceptTrackHostname(s, sslSession);
    }

    /**
     * Nulls only the cached clients and the Hive URL, so each lazy getter rebuilds on its next
     * call. The helper and the WebSocket connector stay as they are.
     */
    @Override
    public void clear()
    {
        restApi = null;
        hiveRESTUrl = null;
        hiveREST = null;
        osmApi = null;
        yandexApi = null;
        tinkoffApi = null;
    }

    @Override
    public CentralLoginHelper getCentralLoginHelper()
    {
        return centralLoginHelper;
    }

    @Override
    public PrinonoApi getPrinonoApi(String hmacKeyId, String hmacSecret)
    {
        // Read on every call, so a changed local server URL takes effect at once; Retrofit throws
        // if this URL is null or does not parse.
        String url = getCentralLoginHelper().getLocalServerUrl();

        // Timeouts are in seconds
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(15L, TimeUnit.SECONDS);
        b.readTimeout(15L, TimeUnit.SECONDS);
        // A one-element HTTP/1.1 list stops OkHttp from negotiating HTTP/2; OkHttp accepts this
        // list because it contains HTTP/1.1. The write timeout is not set, so OkHttp's default
        // applies.
        b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // Every endpoint group passes its own integer to ApiHostnameVerifier; keep each value with
        // its endpoint when copying these blocks.
        b.hostnameVerifier(new ApiHostnameVerifier(5));
        // OkHttp runs application interceptors in the order they are added: HMAC first, then the
        // common headers, then logging, so the logger sees what the earlier two added.
        b.addInterceptor(NetworkHelper.createHmacHeaderInterceptor(hmacKeyId, hmacSecret));
        b.addInterceptor(NetworkHelper.createHeaderInterceptor());
        b.addInterceptor(NetworkHelper.createLoggingInterceptor());
        try
        {
            // If building the socket factory throws, the stack trace is printed and the builder
            // keeps OkHttp's default socket factory and trust manager, so the client is still
            // built.
            b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
        } catch (NoSuchAlgorithmException | KeyManagementException e)
        {
            e.printStackTrace();
        }

        // BigDecimalAdapter lets Moshi map JSON values to BigDecimal fields; without it,
        // interfaces that use BigDecimal would fail when Retrofit creates their converters.
        Moshi moshi = new Moshi.Builder()
                .add(new BigDecimalAdapter())
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(url)
                .client(b.build());

        // Nothing is cached here, so each call makes a new OkHttpClient with its own connection
        // pool and bakes in the key pair passed at that moment.
        return builder.build().create(PrinonoApi.class);
    }

    @Override
    public HRApi getHiveApi()
    {
        // Unlike the HMAC-signed getters, this one uses no key pair and checks the URL itself.
        String url = getCentralLoginHelper().getLocalServerUrl();
        // Returns null instead of letting Retrofit throw, so callers must handle a missing server
        // URL.
        if (url == null || "".equals(url))
            return null;

        // Rebuilds when nothing is cached or the URL has changed. Example: built for URL A, the
        // helper now returns B, equals fails, and a new client for B replaces the cached one.
        if (hiveREST == null || hiveRESTUrl == null || !hiveRESTUrl.equals(url))
        {
            // Timber applies a tag only to the next log call on this thread, so it must come right
            // before the Timber.d line.
            Timber.tag("REST:");
            Timber.d("Creating HRApi REST service");
            // Stored before the build so the next call's comparison sees the URL this client is
            // being made for.
            hiveRESTUrl = url;

            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.connectTimeout(15L, TimeUnit.SECONDS);
            b.readTimeout(15L, TimeUnit.SECONDS);
            b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            b.hostnameVerifier(new ApiHostnameVerifier(1));
            b.addInterceptor(NetworkHelper.createHeaderInterceptor());
            b.addInterceptor(NetworkHelper.createLoggingInterceptor());
            try
            {
                b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
            } catch (NoSuchAlgorithmException | KeyManagementException e)
            {
                e.printStackTrace();
            }

            // Replies are handed to the main thread, as Retrofit does on a device, since the
            // registration screens' callbacks show them.
            Handler main = new Handler(Looper.getMainLooper());
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(url)
                    .callbackExecutor(main::post)
                    .client(b.build());

            hiveREST = builder.build().create(HRApi.class);
        }

        return hiveREST;
    }

    @Override
    public InspectionApiHelper getInspectionApiHelper(String hmacKeyId, String hmacSecret)
    {
        // Same per-call pattern as getPrinonoApi, but Moshi here has no BigDecimalAdapter.
        String url = getCentralLoginHelper().getLocalServerUrl();

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(15L, TimeUnit.SECONDS);
        b.readTimeout(15L, TimeUnit.SECONDS);
        b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        b.hostnameVerifier(new ApiHostnameVerifier(3));
        b.addInterceptor(NetworkHelper.createHmacHeaderInterceptor(hmacKeyId, hmacSecret));
        b.addInterceptor(NetworkHelper.createHeaderInterceptor());
        b.addInterceptor(NetworkHelper.createLoggingInterceptor());
        try
        {
            b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
        } catch (NoSuchAlgorithmException | KeyManagementException e)
        {
            e.printStackTrace();
        }

        Moshi moshi = new Moshi.Builder()
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(url)
                .client(b.build());

        // Raw Retrofit interface; callers get it only through the helper wrapper below.
        InspectionApi api = builder.build().create(InspectionApi.class);

        return new InspectionApiHelperImpl(api);
    }

    @Override
    public MoneyApi getMoneyApi(String hmacKeyId, String hmacSecret)
    {
        // Built fresh on each call, with the same Moshi converter and BigDecimalAdapter as the
        // Prinono and Rest clients.
        String url = getCentralLoginHelper().getLocalServerUrl();

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(15L, TimeUnit.SECONDS);
        b.readTimeout(15L, TimeUnit.SECONDS);
        b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        b.hostnameVerifier(new ApiHostnameVerifier(0));
        b.addInterceptor(NetworkHelper.createHmacHeaderInterceptor(hmacKeyId, hmacSecret));
        b.addInterceptor(NetworkHelper.createHeaderInterceptor());
        b.addInterceptor(NetworkHelper.createLoggingInterceptor());
        try
        {
            b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
        } catch (NoSuchAlgorithmException | KeyManagementException e)
        {
            e.printStackTrace();
        }

        Moshi moshi = new Moshi.Builder()
                .add(new BigDecimalAdapter())
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(url)
                .client(b.build());

        return builder.build().create(MoneyApi.class);
    }

    @Override
    public OrganizationsListApi getOrganizationsListApi()
    {
        // Comes from a separate organization URL, not the local server URL used by most other
        // getters.
        String url = centralLoginHelper.getOrganizationUrl();
        // Only null is checked here; an empty or malformed string still reaches Retrofit, which
        // throws on it.
        if (url == null)
            return null;

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        b.hostnameVerifier(new ApiHostnameVerifier(4));
        b.connectTimeout(15L, TimeUnit.SECONDS);
        b.readTimeout(15L, TimeUnit.SECONDS);
        b.addInterceptor(NetworkHelper.createHeaderInterceptor());
        b.addInterceptor(NetworkHelper.createLoggingInterceptor());
        try
        {
            b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
        } catch (NoSuchAlgorithmException | KeyManagementException e)
        {
            e.printStackTrace();
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .client(b.build());

        return builder.build().create(OrganizationsListApi.class);
    }

    @Override
    public OSMApi getOsmApi()
    {
        // Fixed host, so once built the client is reused until clear().
        if (osmApi == null)
        {
            // Retrofit reads a bare host as path "/", which meets its rule that a base URL must
            // end in a slash.
            String url = "https://nominatim.openstreetmap.org";

            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            b.hostnameVerifier(new ApiHostnameVerifier(8));
            b.connectTimeout(15L, TimeUnit.SECONDS);
            b.readTimeout(15L, TimeUnit.SECONDS);
            b.addInterceptor(NetworkHelper.createHeaderInterceptor());
            b.addInterceptor(NetworkHelper.createLoggingInterceptor());
            try
            {
                b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
            } catch (NoSuchAlgorithmException | KeyManagementException e)
            {
                e.printStackTrace();
            }

            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(url)
                    .client(b.build());

            osmApi = builder.build().create(OSMApi.class);
        }

        return osmApi;
    }

    @Override
    public RestApi getRestApi(String hmacKeyId, String hmacSecret)
    {
        // Only null is checked, so the key pair and URL from the first call stick. A later call
        // with another key still gets the first client until clear() runs.
        if (restApi == null)
        {
            // Read only when the client is built; restBaseUrl() can later return a different URL
            // from the one this cached client uses.
            String url = getCentralLoginHelper().getLocalServerUrl();

            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.connectTimeout(15L, TimeUnit.SECONDS);
            b.readTimeout(15L, TimeUnit.SECONDS);
            b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            b.hostnameVerifier(new ApiHostnameVerifier(6));
            b.addInterceptor(NetworkHelper.createHmacHeaderInterceptor(hmacKeyId, hmacSecret));
            b.addInterceptor(NetworkHelper.createHeaderInterceptor());
            b.addInterceptor(NetworkHelper.createLoggingInterceptor());
            try
            {
                b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
            } catch (NoSuchAlgorithmException | KeyManagementException e)
            {
                e.printStackTrace();
            }

            Moshi moshi = new Moshi.Builder()
                    .add(new BigDecimalAdapter())
                    .build();

            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .baseUrl(url)
                    .client(b.build());

            restApi = builder.build().create(RestApi.class);
        }

        return restApi;
    }

    @Override
    public StopListApi getStopListApi()
    {
        // A new instance on each call; this class holds no state for stop lists.
        return new StopListApiImpl();
    }

    @Override
    public TinkoffApi getTinkoffApi()
    {
        // Cached like the other fixed public hosts, without any HMAC interceptor.
        if (tinkoffApi == null)
        {
            String url = "https://securepay.tinkoff.ru";

            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.connectTimeout(15L, TimeUnit.SECONDS);
            b.readTimeout(15L, TimeUnit.SECONDS);
            b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            b.hostnameVerifier(new ApiHostnameVerifier(7));
            b.addInterceptor(NetworkHelper.createHeaderInterceptor());
            b.addInterceptor(NetworkHelper.createLoggingInterceptor());
            try
            {
                b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
            } catch (NoSuchAlgorithmException | KeyManagementException e)
            {
                e.printStackTrace();
            }

            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(url)
                    .client(b.build());

            tinkoffApi = builder.build().create(TinkoffApi.class);
        }

        return tinkoffApi;
    }

    @Override
    public TrackApi getTrackApi()
    {
        // Not checked for null, unlike getHiveApi, so an unset URL makes Retrofit throw here.
        String url = centralLoginHelper.getLocalServerUrl();

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(15L, TimeUnit.SECONDS);
        b.readTimeout(15L, TimeUnit.SECONDS);
        b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        b.hostnameVerifier(new ApiHostnameVerifier(2));
        b.addInterceptor(NetworkHelper.createHeaderInterceptor());
        b.addInterceptor(NetworkHelper.createLoggingInterceptor());
        try
        {
            b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
        } catch (NoSuchAlgorithmException | KeyManagementException e)
        {
            e.printStackTrace();
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .client(b.build());

        return builder.build().create(TrackApi.class);
    }

    @Override
    public WSConnector getWebSocket()
    {
        return wsConnector;
    }

    @Override
    public YandexApi getYandexApi()
    {
        if (yandexApi == null)
        {
            String url = "https://geocode-maps.yandex.ru";

            // No hostnameVerifier is set on this builder, so OkHttp's default hostname verifier
            // applies to this host.
            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            b.connectTimeout(15L, TimeUnit.SECONDS);
            b.readTimeout(15L, TimeUnit.SECONDS);
            b.addInterceptor(NetworkHelper.createHeaderInterceptor());
            b.addInterceptor(NetworkHelper.createLoggingInterceptor());
            try
            {
                b.sslSocketFactory(NetworkHelper.getSslSocketFactory(), NetworkHelper.createTrustManager());
            } catch (NoSuchAlgorithmException | KeyManagementException e)
            {
                e.printStackTrace();
            }

            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(url)
                    .client(b.build());

            // Cached and reused until clear(), like the OSM and Tinkoff clients.
            yandexApi = builder.build().create(YandexApi.class);
        }

        return yandexApi;
    }

    @Override
    public String restBaseUrl()
    {
        // Reads the helper each time, so it always shows the current server URL, even while a
        // cached client still points at an older one.
        return getCentralLoginHelper().getLocalServerUrl();
    }
}
