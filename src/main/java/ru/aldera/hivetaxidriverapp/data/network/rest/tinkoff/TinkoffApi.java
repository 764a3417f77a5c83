package ru.aldera.hivetaxidriverapp.data.network.rest.tinkoff;

/**
 * The card acquirer's REST API.
 */
public interface TinkoffApi {
}
