package ru.aldera.hivetaxidriverapp.data.network.rest.inspection;

/**
 * The dispatch server's vehicle inspection REST API.
 */
public interface InspectionApi {
}
