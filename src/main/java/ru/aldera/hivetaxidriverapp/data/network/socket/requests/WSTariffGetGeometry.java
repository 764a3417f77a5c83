/*
 * Sends Tariff.getGeometry for one tariff. When the reply arrives, handle walks every order the
 * order manager holds and stores the geometry on each order whose main or extra tariff has the
 * reply's id. No bus event is posted; readers find the zone on the Order fields.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import com.google.gson.JsonElement;

import java.util.Map;

import order.Order;
import ru.aldera.hivetaxidriverapp.App;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Tariff.getGeometry: asks for the zones of a tariff.
 */
public final class WSTariffGetGeometry extends WSRequest {
    public final Map<String, Object> params;

    private WSTariffGetGeometry(long tariffId) {
        super("Tariff.getGeometry", Result.class);
        this.params = Map.of("tariffId", tariffId);
    }

    public static int request(long tariffId) {
        return send(new WSTariffGetGeometry(tariffId));
    }

    /**
     * The reply: the tariff's zone, which the driver's orders that count by the tariff take.
     */
    public static final class Result extends WSMessage {
        public Geometry result;

        @Override
        public void handle() {
            // A null result leaves every order untouched.
            if (result == null) return;
            for (Order order : App.getInstance().appComponent.orderManager().orders.all()) {
                // The two checks are independent. For example, with result.tariffId 7,
                // order.tariff.id 7 and order.extraTariff.id 9, only tariffGeometry is set. If
                // both ids are 7, both fields receive the same element.
                if (order.tariff != null && order.tariff.id == result.tariffId) order.tariffGeometry = result.geometry;
                if (order.extraTariff != null && order.extraTariff.id == result.tariffId) order.extraTariffGeometry = result.geometry;
            }
        }
    }

    public static final class Geometry {
        /**
         * Orders are matched by this id from the reply, since handle has no access to the request
         * that asked.
         */
        public long tariffId;
        public JsonElement geometry;
    }
}
