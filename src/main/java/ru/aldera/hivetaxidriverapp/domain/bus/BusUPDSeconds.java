package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * A second of the driver's session went by; the order tracker has looked at the driver's orders.
 */
public final class BusUPDSeconds {
}
