/*
 * Reply of ApiCentral.getConnections: the dispatch server addresses for an organization.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest.connection;

import java.util.List;

public final class CentralConnectionsResult {
    public List<Url> urls;
}
