/*
 * Static helpers shared by the REST clients: request interceptors, logging, TLS setup and request
 * signing. applyHeaders adds language and browser-style headers to each call routed through
 * HeaderInterceptor. createHmacHeaderInterceptor signs each request by passing its path and the
 * current time, preferring the server clock, to headerAuthorization, then sets the Date and
 * Authentication headers that result. createTrustManager and getSslSocketFactory build a TLS
 * socket factory backed by the platform's default trust store.
 */
package ru.aldera.hivetaxidriverapp.data.network;

import android.util.Base64;

import i3.LocaleCountries;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import q9.ServerClock;

import timber.log.Timber;

public final class NetworkHelper {
    static final String LOG_TAG_REST = "REST:";
    private static final String HMAC_SHA256_KEYSPEC = "HmacSHA256";

    private NetworkHelper() {
    }

    public static void logMessage(String message) {
        Timber.tag(LOG_TAG_REST);
        Timber.d(message);
    }

    public static Response applyHeaders(Interceptor.Chain chain) throws IOException {
        // Example: a default locale of en_US becomes en-US and is used as is; a bare language such
        // as ru has length 2, so a dash and the country mapped in
        // LocaleCountries.countryByLanguage are appended.
        String curLocale = Locale.getDefault().toString().replace("_", "-");
        StringBuilder languageHeader = new StringBuilder(curLocale);
        if (languageHeader.length() == 2) {
            languageHeader.append("-");
            languageHeader.append(LocaleCountries.countryByLanguage.get(curLocale));
        }

        Request.Builder builder = chain.request().newBuilder();
        // English is always offered after the device locale, with a lower weight, as a fallback.
        builder.header("Accept-Language", languageHeader + ",en-US;q=0.8");
        builder.header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2272.76 Safari/537.36");
        builder.header("Connection", "keep-alive");

        return chain.proceed(builder.build());
    }

    public static Map<String, String> getHmacHeaders(String path, String login, String androidId) {
        long timeInMs = ServerClock.timeMillis; // server time, 0 or less if not known
        if (timeInMs <= 0) {
            timeInMs = System.currentTimeMillis();
        }

        // Returns the Date and Authentication pair for callers that set the headers themselves;
        // null if any argument is null or the key is rejected.
        return NetworkHelper.headerAuthorization("", path, login, androidId, timeInMs);
    }

    public static Interceptor createHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    public static Interceptor createHmacHeaderInterceptor(final String organizationPackage, final String loginAndroidID) {
        return chain -> {
            long timeInMs = ServerClock.timeMillis; // server time, 0 or less if not known
            if (timeInMs <= 0) {
                timeInMs = System.currentTimeMillis();
            }

            // The same timestamp feeds both the signature and the Date header, so the two agree;
            // only the URL path is signed, not the query.
            Map<String, String> hmacHeaders = headerAuthorization("", chain.request().url().uri().getPath(), organizationPackage, loginAndroidID, timeInMs);

            Request.Builder builder = chain.request().newBuilder();
            builder.header("Date", Objects.requireNonNull(hmacHeaders.get("Date")));
            builder.header("Authentication", Objects.requireNonNull(hmacHeaders.get("Authentication")));

            return chain.proceed(builder.build());
        };
    }

    /**
     * The level is overwritten, so the value that takes effect is BODY.
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * Initialising the factory with a null KeyStore loads the system's default CA certificates;
     * the first X509TrustManager found is used, and if there is none an IllegalStateException is
     * thrown.
     */
    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static SSLSocketFactory getSslSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // OkHttp's sslSocketFactory takes both the factory and its trust manager, so
        // createTrustManager is also called on its own; the null key managers mean no client
        // certificate is offered.
        sslContext.init(null, new TrustManager[]{NetworkHelper.createTrustManager()}, new SecureRandom());

        return sslContext.getSocketFactory();
    }

    /**
     * androidId must be Base64 text, and its decoded bytes form the HMAC-SHA256 key; invalid
     * Base64 throws IllegalArgumentException, which is not caught here.
     */
    public static Map<String, String> headerAuthorization(String appId, String apiMethod, String login, String androidId, long mills) {
        if (appId == null || apiMethod == null || login == null || androidId == null)
            return null;

        try {
            Mac sha256Hmac = Mac.getInstance(HMAC_SHA256_KEYSPEC);
            SecretKeySpec secretKey = new SecretKeySpec(
                    Base64.decode(androidId, Base64.NO_WRAP),
                    HMAC_SHA256_KEYSPEC);

            sha256Hmac.init(secretKey);

            // An RFC 1123-style HTTP date in UTC with English day and month names, so the result
            // does not depend on the device locale or time zone.
            DateTimeFormatter format = (DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'")).withZoneUTC().withLocale(Locale.ENGLISH);
            String date = format.print(mills);
            // A fresh random nonce on each call makes two requests with the same path in the same
            // second produce different signatures.
            String rand = String.valueOf(Math.abs(new SecureRandom().nextLong()));

            // The signed text is appId, the method path, the formatted date and the nonce, joined
            // with no separators.
            String stringToSign = appId + apiMethod + date + rand;
            byte[] signatureBytes = sha256Hmac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));
            String partSignature = Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
            // The result has the form "hmac <login>:<nonce>:<Base64 signature>"; the nonce travels
            // here because no other header carries it.
            String signature = "hmac " + login + ":" + rand + ":" + partSignature;

            Map<String, String> headers = new HashMap<>();

            headers.put("Date", date);
            headers.put("Authentication", signature);

            return headers;

        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
    }
}
