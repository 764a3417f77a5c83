package ru.aldera.hivetaxidriverapp.domain.bus;

import android.location.Location;

/**
 * A fix arrived, before it is checked.
 */
public final class BusLocationNew {
    public final Location location;

    public BusLocationNew(Location location) {
        this.location = location;
    }
}
