package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The dispatch server refused the stored identity.
 */
public final class BusInvalidIdentity {
}
