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
    @Json(name = "origin_id")
    public Long originId;
    public String origin;
    @Json(name = "destination_id")
    public Long destinationId;
    public String destination;
    public String time;
    public String cost;
    public String tags;
    public String comment;
    public String phone;
    // 0 open, 1 closed
    public int status;
}
