package ru.aldera.hivetaxidriverapp.domain.quanetro;

/**
 * A saved taximeter: its type ("classic") and its tariff as JSON.
 */
public final class QuanetroRecord {
    public String type;
    public String data;
}
