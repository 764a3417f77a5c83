package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * Asks for the orders completed offline to be checked against the server.
 */
public final class BusCheckCompletedOrders {
}
