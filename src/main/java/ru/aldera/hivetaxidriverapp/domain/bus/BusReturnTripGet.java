package ru.aldera.hivetaxidriverapp.domain.bus;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;

/**
 * The driver's return trip came; its address is null while none is set.
 */
public final class BusReturnTripGet {
    private final WS_Address address;

    public BusReturnTripGet(WS_Address address) {
        this.address = address;
    }

    public WS_Address getAddress() {
        return address;
    }
}
