package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

/**
 * A fleet a new driver can register with, from GET /api/driver-app/1.0/fleets.
 */
public final class Fleet {
    public long fleetId;
    public String name;
}
