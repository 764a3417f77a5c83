package ru.aldera.hivetaxidriverapp.domain.bus;

import java.util.List;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;

/**
 * The addresses the server found for the typed search text.
 */
public final class BusAddressFound {
    private final List<WS_Address> addresses;

    public BusAddressFound(List<WS_Address> addresses) {
        this.addresses = addresses;
    }

    public List<WS_Address> getAddresses() {
        return addresses;
    }
}
