package ru.aldera.hivetaxidriverapp.data.network.rest.stoplist

/**
 * The list of blocked apps' package names, downloaded from the given address.
 */
interface StopListApi {
    suspend fun getBlockList(url: String): List<String>?
}
