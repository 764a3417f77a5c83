package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The session hit an error it cannot recover from and must stop.
 */
public final class BusErrorFatal {
}
