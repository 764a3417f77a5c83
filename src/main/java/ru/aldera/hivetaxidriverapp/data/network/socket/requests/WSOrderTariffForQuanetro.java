/*
 * Requests the tariffs of one order. On a reply with a tariff, it prepares that tariff and
 * attaches it and the server tariff to the matching order from the order manager. It then posts
 * both in BusQuanetroTariff.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import order.Order;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.domain.bus.BusQuanetroTariff;
import ru.aldera.hivetaxidriverapp.domain.quanetro.Tariff;

/**
 * Order.tariffForQuanetro: asks for the tariff the taximeter of an order counts by.
 */
public final class WSOrderTariffForQuanetro extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderTariffForQuanetro(long orderId) {
        super("Order.tariffForQuanetro", Result.class);
        this.params = Map.of("orderId", orderId);
    }

    public static int request(long orderId) {
        return send(new WSOrderTariffForQuanetro(orderId));
    }

    /**
     * The reply: the order's tariffs, posted for its taximeter.
     */
    public static final class Result extends WSMessage {
        public Tariffs result;

        @Override
        public void handle() {
            // A missing result or a missing main tariff stops all of this. A missing serverTariff
            // does not, and null is then stored and posted in its place.
            if (result != null && result.tariff != null) {
                // The order's tracker counts by them too.
                Order order = App.getInstance().appComponent.orderManager().orders.find(result.orderId);
                if (order != null) {
                    // prepare is called only for a found order, before the tariff is attached, so
                    // that order gets it already prepared. When no order matches, the posted
                    // tariff is not prepared here.
                    result.tariff.prepare();
                    order.tariff = result.tariff;
                    order.extraTariff = result.serverTariff;
                }
                // This is posted even when no order with that id is in the manager.
                App.getInstance().appComponent.bus().post(new BusQuanetroTariff(result.orderId, result.tariff, result.serverTariff));
            }
        }
    }

    public static final class Tariffs {
        public long orderId;
        public Tariff tariff;
        public Tariff serverTariff;
    }
}
