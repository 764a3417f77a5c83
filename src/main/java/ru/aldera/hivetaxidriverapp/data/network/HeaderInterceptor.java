/*
 * Adapts NetworkHelper.applyHeaders to OkHttp's Interceptor interface, so the shared request
 * headers can be added to any client's chain.
 */
package ru.aldera.hivetaxidriverapp.data.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return NetworkHelper.applyHeaders(chain);
    }
}
