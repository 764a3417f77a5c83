package ru.aldera.hivetaxidriverapp.domain.bus;

import android.location.Location;

import geo.GeoPoint;

/**
 * A fix passed the checks and is now the driver's location.
 */
public final class BusLocationNewGood {
    public final Location location;
    public final GeoPoint locationPoint;

    public BusLocationNewGood(Location location, GeoPoint locationPoint) {
        this.location = location;
        this.locationPoint = locationPoint;
    }
}
