/*
 * Holds the state for the Prinono flow: the API, result listener, mode byte and location given at
 * construction, plus a mutable item list, loading flag, query text and Job.
 */
package prinono;

import java.util.ArrayList;

import app.contracts.Holder;

import w9.DialogController;

import geo.GeoPoint;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.flow.SharedFlowKt;

import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi;

public final class PrinonoInteractor extends DialogController implements Holder {
    public final PrinonoApi api;
    public final PrinonoListener listener;
    public final byte mode;
    public final GeoPoint location;
    public final ArrayList items;
    public boolean isLoading;
    public String query;
    public Job job;
    /**
     * Replay 1 with one extra buffer slot and DROP_OLDEST: emits never suspend, the oldest
     * buffered value is dropped when the buffer is full, and a new collector gets the latest
     * value.
     */
    public final MutableSharedFlow updates = SharedFlowKt.MutableSharedFlow(1, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public PrinonoInteractor(PrinonoApi prinonoApi, PrinonoListener prinonoListener, byte b, GeoPoint geoPoint) {
        this.api = prinonoApi;
        this.listener = prinonoListener;
        this.mode = b;
        this.location = geoPoint;
        this.items = new ArrayList();
    }
}
