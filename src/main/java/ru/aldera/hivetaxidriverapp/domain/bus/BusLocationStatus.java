package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The location provider was turned on (true) or off (false).
 */
public final class BusLocationStatus {
    public final boolean enabled;

    public BusLocationStatus(boolean enabled) {
        this.enabled = enabled;
    }
}
