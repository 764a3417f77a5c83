package ru.aldera.hivetaxidriverapp.data.network.rest.prinono;

/**
 * The dispatch server's hitchhike (prinono) REST API.
 */
public interface PrinonoApi {
}
