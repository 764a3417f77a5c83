package ru.aldera.hivetaxidriverapp.domain.bus;

import java.util.List;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ClientTariff;

/**
 * The client tariffs of a free ride came.
 */
public final class BusOrdersGetTariffs {
    public final List<WS_ClientTariff> tariffs;

    public BusOrdersGetTariffs(List<WS_ClientTariff> tariffs) {
        this.tariffs = tariffs;
    }
}
