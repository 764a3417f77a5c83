package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

/**
 * Reply to a request for a login call.
 */
public final class HRCallLoginResult {
    public HRError error;
}
