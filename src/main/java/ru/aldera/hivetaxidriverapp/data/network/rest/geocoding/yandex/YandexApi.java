package ru.aldera.hivetaxidriverapp.data.network.rest.geocoding.yandex;

/**
 * The Yandex geocoding service.
 */
public interface YandexApi {
}
