package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The server refused to switch a car option; message tells why.
 */
public final class BusCarOptionsSetError {
    public final String message;

    public BusCarOptionsSetError(String message) {
        this.message = message;
    }
}
