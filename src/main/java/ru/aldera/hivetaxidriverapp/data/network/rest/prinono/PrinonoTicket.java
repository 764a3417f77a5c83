package ru.aldera.hivetaxidriverapp.data.network.rest.prinono;

import com.squareup.moshi.Json;

/**
 * A hitchhike ticket as the server sends it; tags is a comma-separated list of passenger, cargo
 * and package.
 */
public final class PrinonoTicket {
    public long id;
    @Json(name = "client_id")
    public long clientId;
    public String origin;
    public String destination;
    public String time;
    public String cost;
    public String tags;
    // 0 open, 1 closed
    public int status;
}
