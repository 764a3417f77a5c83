/*
 * Builds the list of location choices for the geolist dialog: a GPS row followed by 38 fixed
 * places parsed from AppConstants.locationNames. A row is marked selected when its coordinates
 * exactly equal the manual location held by the LocationSource, and the GPS row is selected when
 * there is none. The rows sit in a copy-on-write list, alongside a shared event flow and a
 * main-thread coroutine scope exposed through Holder.
 */
package app.geolist;

import kotlin.collections.CollectionsKt;

import app.constants.AppConstants;

import app.contracts.Holder;

import w9.DialogController;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import geo.GeoListItem;
import geo.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import app.location.LocationSource;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.text.StringsKt;

public final class GpsPointsViewModel extends DialogController implements Holder {
    /**
     * Replays one value to new collectors and buffers one more; when full, the newest emission is
     * dropped instead of suspending the emitter.
     */
    public final MutableSharedFlow events;
    public final CopyOnWriteArrayList<GeoListItem> items;
    public final LocationSource source;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public GpsPointsViewModel(LocationSource source) {
        super();
        this.source = source;
        CopyOnWriteArrayList<GeoListItem> itemList = new CopyOnWriteArrayList<>();
        String[] locationNames = AppConstants.locationNames;
        ArrayList parsedItems = new ArrayList<>(38);
        int index = 0;
        int itemId = 0;
        LocationSource locationSource;
        while (true) {
            locationSource = this.source;
            // Reads exactly the first 38 entries; a shorter array throws.
            if (index >= 38) {
                break;
            }
            // each entry has the form "name|latitude,longitude"
            String geoString = locationNames[index];
            // Ids start at 1 because 0 belongs to the GPS row, so the third entry gets id 3.
            itemId++;
            // An entry without '|' or ',' fails on the get(1) that follows.
            List parts = StringsKt.split(geoString, new String[]{"|"}, false, 0);
            String name = (String) parts.get(0);
            List coordinates = StringsKt.split((String) parts.get(1), new String[]{","}, false, 0);
            double latitude;
            double longitude;
            Pair point = new Pair(latitude = Double.parseDouble((String) coordinates.get(0)),
                    longitude = Double.parseDouble((String) coordinates.get(1)));
            GeoPoint manualLocation = locationSource.selectedLocation.get();
            Double selectedLatitude;
            if (manualLocation != null) {
                selectedLatitude = manualLocation.latitude;
            } else {
                selectedLatitude = null;
            }
            // The doubles are compared exactly: 55.75 against a stored 55.7500001 leaves the row
            // unselected.
            boolean selected = selectedLatitude != null && latitude == selectedLatitude.doubleValue()
                    && longitude == manualLocation.longitude;
            parsedItems.add(new GeoListItem(itemId, name, selected, point));
            index++;
        }
        ArrayList allItems = (ArrayList) CollectionsKt.toMutableList(parsedItems);
        // Inserted at index 0 with id 0 and no point.
        allItems.add(0, new GeoListItem(0L, "По GPS", locationSource.selectedLocation.get() == null, null));
        itemList.addAll(allItems);
        this.items = itemList;
        this.events = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_LATEST);
    }

    public CoroutineScope coroutineScope() {
        return scope;
    }
}
