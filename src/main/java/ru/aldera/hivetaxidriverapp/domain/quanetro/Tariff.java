package ru.aldera.hivetaxidriverapp.domain.quanetro;

/**
 * A taximeter's tariff as the dispatch sends it: the boarding price, the price per kilometre and
 * per minute of the ride, and per minute of waiting.
 */
public final class Tariff {
    public long id;
    public String name;
    public double boarding;
    public double pricePerKm;
    public double pricePerMinute;
    public double idlePricePerMinute;
    // Worked out by prepare() from the prices per minute.
    public transient double pricePerSecond;
    public transient double idlePricePerSecond;

    public void prepare() {
        pricePerSecond = pricePerMinute / 60;
        idlePricePerSecond = idlePricePerMinute / 60;
    }
}
