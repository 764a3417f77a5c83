package ru.aldera.hivetaxidriverapp.data.network.rest.money;

import java.math.BigDecimal;

/**
 * One operation on the driver's balance: when it was made, its amount (above zero for a
 * replenishment, below zero for a withdrawal) and what it was for.
 */
public final class Transaction {
    public long id;
    public String date;
    public BigDecimal amount;
    public String comment;
}
