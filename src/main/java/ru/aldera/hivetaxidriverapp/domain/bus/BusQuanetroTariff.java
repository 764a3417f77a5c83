package ru.aldera.hivetaxidriverapp.domain.bus;

import ru.aldera.hivetaxidriverapp.domain.quanetro.Tariff;

/**
 * The tariffs an order's taximeter counts by arrived: the client's and the server's (may be null).
 */
public final class BusQuanetroTariff {
    public final long orderId;
    public final Tariff tariff;
    public final Tariff serverTariff;

    public BusQuanetroTariff(long orderId, Tariff tariff, Tariff serverTariff) {
        this.orderId = orderId;
        this.tariff = tariff;
        this.serverTariff = serverTariff;
    }
}
