package ru.aldera.hivetaxidriverapp.domain.quanetro;

import java.util.Comparator;

/**
 * Orders points by time: direction 1 puts the earliest first, -1 the latest.
 */
public final class TariffPointComparator implements Comparator<TariffPoint> {
    private final int direction;

    public TariffPointComparator(int direction) {
        this.direction = direction;
    }

    @Override
    public int compare(TariffPoint a, TariffPoint b) {
        return direction * Long.compare(a.time, b.time);
    }
}
