package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * This version of the app may no longer be used: it has to be updated.
 */
public final class BusForceUpdateApp {
}
