package ru.aldera.hivetaxidriverapp.data.network.rest;

/**
 * The dispatch server's signed REST API.
 */
public interface RestApi {
}
