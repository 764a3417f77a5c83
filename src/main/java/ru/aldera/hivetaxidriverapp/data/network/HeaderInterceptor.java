package ru.aldera.hivetaxidriverapp.data.network;

import java.io.IOException;

import d2.e0_2;
import d2.t0_2;

import i2.f_2;

/**
 * Adds locale, user agent and keep-alive headers to every request.
 */
public final class HeaderInterceptor implements e0_2 {

    @Override
    public final t0_2 a(f_2 chain) throws IOException {
        return NetworkHelper.applyHeaders(chain);
    }
}
