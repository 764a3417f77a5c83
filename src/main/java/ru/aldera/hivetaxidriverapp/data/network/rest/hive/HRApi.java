package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

/**
 * The dispatch server's unsigned REST API (registration and sign-in).
 */
public interface HRApi {
}
