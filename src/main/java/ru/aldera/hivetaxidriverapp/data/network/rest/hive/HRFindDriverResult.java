package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

/**
 * Reply to GET /api/driver-app/1.0/driver/find-driver: the driver with the given callsign.
 */
public final class HRFindDriverResult {
    public HRError error;
    public Driver result;

    public static final class Driver {
        public long id;
    }
}
