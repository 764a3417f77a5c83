package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * Asks for the car fleet's news to be loaded again.
 */
public final class BusUpdateNews {
}
