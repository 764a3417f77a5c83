/*
 * Turns an Order.client.position message into a BusOrderClientPosition event with the order id,
 * the coordinates and the timestamp string, instead of posting the message itself.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClientPosition;

/**
 * Order.client.position: where the client of an order is; timestamp is ISO 8601.
 */
public final class WSOrderClientPosition extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        // The timestamp is passed on as the raw string, so parsing it is left to whoever receives
        // the bus event.
        App.getInstance().appComponent.bus().post(new BusOrderClientPosition(params.orderId, params.latitude, params.longitude, params.timestamp));
    }

    public static final class Params {
        public long orderId;
        public double latitude;
        public double longitude;
        public String timestamp;
    }
}
