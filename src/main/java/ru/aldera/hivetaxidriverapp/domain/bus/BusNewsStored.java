package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * New car fleet news has been stored, unread.
 */
public final class BusNewsStored {
}
