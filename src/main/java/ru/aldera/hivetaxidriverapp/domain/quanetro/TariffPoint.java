package ru.aldera.hivetaxidriverapp.domain.quanetro;

/**
 * A moment of a taximeter's ride: the ride's new state from then on, or the tariff it switched to.
 */
public final class TariffPoint {
    public final long time;
    // The state from this point on: 0 riding, 1 waiting, 3 stopped; -1 for a tariff point.
    public final int value;
    public final Tariff tariff;

    public TariffPoint(long time, int value) {
        this.time = time;
        this.value = value;
        this.tariff = null;
    }

    public TariffPoint(Tariff tariff, long time) {
        this.time = time;
        this.value = -1;
        this.tariff = tariff;
    }
}
