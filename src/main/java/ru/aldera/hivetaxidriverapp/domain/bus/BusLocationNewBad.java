package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The fix was rejected or lost; the driver's location is unknown.
 */
public final class BusLocationNewBad {
}
