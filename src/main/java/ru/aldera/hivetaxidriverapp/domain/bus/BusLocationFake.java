package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * A fix came from a mock location provider.
 */
public final class BusLocationFake {
}
