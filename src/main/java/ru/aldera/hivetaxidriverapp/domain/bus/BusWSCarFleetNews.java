package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The car fleet's news came.
 */
public final class BusWSCarFleetNews {
}
