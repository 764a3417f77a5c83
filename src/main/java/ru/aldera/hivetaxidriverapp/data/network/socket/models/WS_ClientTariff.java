package ru.aldera.hivetaxidriverapp.data.network.socket.models;

/**
 * A client tariff the driver can pick for a free ride.
 */
public final class WS_ClientTariff {
    public long id;
    public String name;
}
