/*
 * Sends TaxiStands.get and posts the stand list as BusGotStandsList. The nested classes mirror the
 * reply: Stands holds the list, and each Stand has an id, name, queue size and polygon.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.domain.bus.BusGotStandsList;

/**
 * TaxiStands.get: asks for the taxi stands and their queues.
 */
public final class WSStandsGet extends WSRequest {
    private WSStandsGet() {
        super("TaxiStands.get", Result.class);
    }

    public static int request() {
        return send(new WSStandsGet());
    }

    /**
     * The reply: {"stands":[..]}.
     */
    public static final class Result extends WSMessage {
        public Stands result;

        @Override
        public void handle() {
            // No result, no event. A result without the stands key posts a null list.
            if (result != null) {
                App.getInstance().appComponent.bus().post(new BusGotStandsList(result.stands));
            }
        }
    }

    public static final class Stands {
        public List<Stand> stands;
    }

    /**
     * A stand: its area is a GeoJSON polygon, [[[lon,lat],..]].
     */
    public static final class Stand {
        public long id;
        public String name;
        public int queueSize;
        public Polygon polygon;
    }

    public static final class Polygon {
        /**
         * The index order is [ring][point][0 = longitude, 1 = latitude]. For example,
         * coordinates[0][2][1] is the latitude of the third point of the first ring, which is the
         * outer boundary under GeoJSON.
         */
        public float[][][] coordinates;
    }
}
