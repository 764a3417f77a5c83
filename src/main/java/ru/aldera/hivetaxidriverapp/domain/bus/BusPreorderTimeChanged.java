package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The time of a pre-order taken by the driver was changed.
 */
public final class BusPreorderTimeChanged {
}
