package prinono;

import java.util.ArrayList;

import app.contracts.Holder;

import controller.DialogController;

import geo.GeoPoint;

import k1.v1_2;

import n1.c1_2;

import n1.s_2;

import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi;

/**
 * Holds the API, listener, mode and location for one instance. The items list always starts empty.
 */
public final class PrinonoInteractor extends DialogController implements Holder {
    public final PrinonoApi api;
    public final PrinonoListener listener;
    public final byte mode;
    public final GeoPoint location;
    public final ArrayList items;
    /**
     * isLoading starts false, and query and job start null, until assigned elsewhere.
     */
    public boolean isLoading;
    public String query;
    public v1_2 job;
    public final c1_2 updates = s_2.a(1, 1, m1.a_2.DROP_OLDEST);

    public PrinonoInteractor(PrinonoApi prinonoApi, PrinonoListener prinonoListener, byte b, GeoPoint geoPoint) {
        this.api = prinonoApi;
        this.listener = prinonoListener;
        this.mode = b;
        this.location = geoPoint;
        this.items = new ArrayList();
    }
}
