package ru.aldera.hivetaxidriverapp.data.network.rest;

import java.math.BigDecimal;

/**
 * One completed order of the driver's history: when it was taken, its route and what it earned.
 */
public final class HistoryOrder {
    public long id;
    public String date;
    public String origin;
    public String destination;
    public BigDecimal amount;
}
