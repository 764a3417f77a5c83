/*
 * Declares the single point from which the app gets each network client: the REST services, the
 * dispatch websocket and the central login helper. Callers go through these getters rather than
 * building clients themselves. Four getters need an HMAC key id and secret on each call; the rest
 * take no arguments.
 */
package ru.aldera.hivetaxidriverapp.data.network;

import ru.aldera.hivetaxidriverapp.data.network.rest.RestApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.geocoding.osm.OSMApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.geocoding.yandex.YandexApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.inspection.InspectionApiHelper;
import ru.aldera.hivetaxidriverapp.data.network.rest.money.MoneyApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.organizations.OrganizationsListApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.stoplist.StopListApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.tinkoff.TinkoffApi;
import ru.aldera.hivetaxidriverapp.data.network.rest.track.TrackApi;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSConnector;

/**
 * The app's network: the REST services, the dispatch websocket and the central login helper.
 */
public interface ApiProvider {
    void clear();

    CentralLoginHelper getCentralLoginHelper();

    /**
     * PrinonoApi, InspectionApiHelper, MoneyApi and RestApi are the getters that take hmacKeyId
     * and hmacSecret, so a caller must hold both credentials before asking for any of them.
     */
    PrinonoApi getPrinonoApi(String hmacKeyId, String hmacSecret);

    HRApi getHiveApi();

    InspectionApiHelper getInspectionApiHelper(String hmacKeyId, String hmacSecret);

    MoneyApi getMoneyApi(String hmacKeyId, String hmacSecret);

    OrganizationsListApi getOrganizationsListApi();

    OSMApi getOsmApi();

    RestApi getRestApi(String hmacKeyId, String hmacSecret);

    StopListApi getStopListApi();

    TinkoffApi getTinkoffApi();

    TrackApi getTrackApi();

    /**
     * WSRequest.send reaches the websocket through this getter on every request and returns the id
     * of the request it passed to sendRequest.
     */
    WSConnector getWebSocket();

    YandexApi getYandexApi();

    String restBaseUrl();
}
