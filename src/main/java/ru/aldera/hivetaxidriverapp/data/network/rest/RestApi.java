/*
 * Retrofit interface for the driver's order history: a paged list of past orders, and the route
 * points of one order.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import orders.RoutePoint;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The dispatch server's signed REST API.
 */
public interface RestApi {
    /**
     * from and to go as raw strings, so the caller owns their format; offset and limit page the
     * list.
     */
    @GET("api/driver-app/1.0/history/orders")
    Call<List<HistoryOrder>> getHistoryOrders(@Query("from") String from, @Query("to") String to,
                                              @Query("offset") int offset, @Query("limit") int limit);

    /**
     * id is a HistoryOrder.id from the list above.
     */
    @GET("api/driver-app/1.0/history/orders/{id}/route")
    Call<List<RoutePoint>> getHistoryOrderRoute(@Path("id") long id);
}
