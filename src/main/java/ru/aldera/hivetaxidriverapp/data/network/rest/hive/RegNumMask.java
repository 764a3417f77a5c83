package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

/**
 * A registration number format the driver can pick for the car: its name, sample text and images.
 */
public final class RegNumMask {
    public String maskName;
    public String text;
    public int flagRes;
    public int imageRes;
}
