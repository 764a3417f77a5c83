package ru.aldera.hivetaxidriverapp.data.network.rest.money;

/**
 * The dispatch server's money REST API.
 */
public interface MoneyApi {
}
