package ru.aldera.hivetaxidriverapp.data.network.rest.track;

/**
 * The dispatch server's track REST API.
 */
public interface TrackApi {
}
