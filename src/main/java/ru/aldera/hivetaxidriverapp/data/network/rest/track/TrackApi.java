/*
 * Uploads a batch of track log entries in one POST as a JSON body; the reply has no body.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest.track;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The dispatch server's track REST API.
 */
public interface TrackApi {
    @POST("api/driver-app/1.0/track")
    Call<Void> send(@Body List<TrackEntry> entries);
}
