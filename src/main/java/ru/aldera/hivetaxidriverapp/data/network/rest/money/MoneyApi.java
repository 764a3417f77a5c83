package ru.aldera.hivetaxidriverapp.data.network.rest.money;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The dispatch server's money REST API.
 */
public interface MoneyApi {
    /**
     * A page of the driver's balance operations, newest first; type is "all", "replenishments"
     * or "withdrawals".
     */
    @GET("api/driver-app/1.0/money/transactions")
    Call<List<Transaction>> getTransactions(@Query("type") String type, @Query("offset") int offset,
                                            @Query("limit") int limit);
}
