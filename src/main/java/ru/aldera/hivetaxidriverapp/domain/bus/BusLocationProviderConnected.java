package ru.aldera.hivetaxidriverapp.domain.bus;

import android.location.Location;

/**
 * Location updates started; carries the provider's cached fix, or null.
 */
public final class BusLocationProviderConnected {
    public final Location location;

    public BusLocationProviderConnected(Location location) {
        this.location = location;
    }
}
