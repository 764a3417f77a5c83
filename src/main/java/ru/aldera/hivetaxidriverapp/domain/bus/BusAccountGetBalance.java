package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The driver's balance came; it is null when the server answered with an error.
 */
public final class BusAccountGetBalance {
    private final Double balance;

    public BusAccountGetBalance(Double balance) {
        this.balance = balance;
    }

    public Double getBalance() {
        return balance;
    }
}
