/*
 * Retrofit interface for hitchhike tickets: a filtered search, the driver's own history, a single
 * ticket, closing and creating tickets, and an address search. Ticket fields such as cost and tags
 * travel as strings, matching PrinonoTicket.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest.prinono;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The dispatch server's hitchhike (prinono) REST API.
 */
public interface PrinonoApi {
    /**
     * Retrofit leaves null query values out, so each boxed filter (origin, destination, dates,
     * tags) can stay open; offset and limit page the results.
     */
    @GET("api/driver-app/1.0/prinono/tickets")
    Call<List<PrinonoTicket>> getTickets(@Query("origin_id") Long originId, @Query("destination_id") Long destinationId,
                                         @Query("date_from") String dateFrom, @Query("date_to") String dateTo,
                                         @Query("tags") String tags, @Query("offset") int offset, @Query("limit") int limit);

    @GET("api/driver-app/1.0/prinono/tickets/history")
    Call<List<PrinonoTicket>> getHistory(@Query("offset") int offset, @Query("limit") int limit);

    @GET("api/driver-app/1.0/prinono/tickets/{id}")
    Call<PrinonoTicket> getTicket(@Path("id") long id);

    /**
     * No reply body, so only the HTTP status shows whether the close succeeded.
     */
    @POST("api/driver-app/1.0/prinono/tickets/{id}/close")
    Call<Void> closeTicket(@Path("id") long id);

    /**
     * Every field goes as a query parameter, not a body; tags uses the comma-separated form
     * described on PrinonoTicket.
     */
    @POST("api/driver-app/1.0/prinono/tickets")
    Call<PrinonoTicket> createTicket(@Query("origin_id") Long originId, @Query("destination_id") Long destinationId,
                                     @Query("time") String time, @Query("car") String car, @Query("cost") String cost, @Query("tags") String tags,
                                     @Query("comment") String comment);

    /**
     * lat and lon are boxed, so a search without a position simply leaves them out of the query.
     */
    @GET("api/driver-app/1.0/prinono/addresses")
    Call<List<PrinonoAddress>> findAddresses(@Query("query") String query, @Query("lat") Double lat, @Query("lon") Double lon);
}
