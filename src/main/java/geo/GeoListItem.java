package geo;

import kotlin.Pair;

/**
 * One row of the geolist: a fixed location (latitude, longitude) or, with id 0 and no location,
 * the GPS item.
 */
public final class GeoListItem {
    public final long id;
    public final String name;
    public final boolean selected;
    public final Pair<Double, Double> location;

    public GeoListItem(long id, String name, boolean selected, Pair<Double, Double> location) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.location = location;
    }
}
