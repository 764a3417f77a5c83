package ru.aldera.hivetaxidriverapp.data.network.socket.events;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;
import ru.aldera.hivetaxidriverapp.domain.bus.BusReturnTripGet;

/**
 * ReturnTrip.updated: the driver's return trip changed; the address is null once it is reset.
 */
public final class WSReturnTripUpdated extends WSMessage {
    public Params params;

    @Override
    public void handle() {
        App.getInstance().appComponent.bus().post(new BusReturnTripGet(params.address));
    }

    public static final class Params {
        public WS_Address address;
    }
}
