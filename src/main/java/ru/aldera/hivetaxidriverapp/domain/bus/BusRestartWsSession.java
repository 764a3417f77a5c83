package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The dispatch server opened a session and waits for Session.auth.
 */
public final class BusRestartWsSession {
}
