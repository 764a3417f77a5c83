package ru.aldera.hivetaxidriverapp.data.network.rest.prinono;

/**
 * An address found by the hitchhike address search.
 */
public final class PrinonoAddress {
    public long id;
    public String text;
}
