package ru.aldera.hivetaxidriverapp.data.network.rest.geocoding.osm;

/**
 * The OpenStreetMap geocoding service.
 */
public interface OSMApi {
}
