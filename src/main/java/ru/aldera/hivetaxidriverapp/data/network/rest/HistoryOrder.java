package ru.aldera.hivetaxidriverapp.data.network.rest;

import java.math.BigDecimal;

/**
 * One completed order of the driver's history: when it was taken, its route, what it earned, the
 * service's commission on it and its mileage in km.
 */
public final class HistoryOrder {
    public long id;
    public String date;
    public String origin;
    public String destination;
    public BigDecimal amount;
    public BigDecimal commission;
    public double mileage;
}
