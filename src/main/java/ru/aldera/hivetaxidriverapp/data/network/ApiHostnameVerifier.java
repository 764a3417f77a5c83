/*
 * Routes the TLS host name check for each REST client to the matching static verifier in
 * ApiProviderImpl. One class serves every client because each instance holds only an int kind,
 * fixed at construction. verify does no checking of its own: its answer is whatever the chosen
 * ApiProviderImpl method returns for the same host name and session.
 */
package ru.aldera.hivetaxidriverapp.data.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * The host name check of one REST client of ApiProviderImpl, chosen by kind: 0 money, 1 hive,
 * 2 track, 3 inspection, 4 organizations list, 5 prinono, 6 REST API, 7 Tinkoff, 8 OSM.
 */
public final class ApiHostnameVerifier implements HostnameVerifier {
    /**
     * Set once per instance; the switch in verify reads it on every handshake.
     */
    private final int kind;

    public ApiHostnameVerifier(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        switch (kind) {
            case 0:
                return ApiProviderImpl.verifyMoneyHostname(hostname, session);
            case 1:
                return ApiProviderImpl.verifyHiveHostname(hostname, session);
            case 2:
                return ApiProviderImpl.verifyTrackHostname(hostname, session);
            case 3:
                return ApiProviderImpl.verifyInspectionHostname(hostname, session);
            case 4:
                return ApiProviderImpl.verifyOrganizationsListHostname(hostname, session);
            case 5:
                return ApiProviderImpl.verifyPrinonoHostname(hostname, session);
            case 6:
                return ApiProviderImpl.verifyRestApiHostname(hostname, session);
            case 7:
                return ApiProviderImpl.verifyTinkoffHostname(hostname, session);
            // Catches kind 8 and also any value outside 0 to 7, so an unknown kind falls to the
            // last verifier instead of failing.
            default:
                return ApiProviderImpl.verifyOsmHostname(hostname, session);
        }
    }
}
