package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * An address of an order's route or of the return trip.
 */
public final class WS_Address {
}
