package ru.aldera.hivetaxidriverapp.data.network.rest.connection;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The central server: which dispatch servers serve an organization.
 */
public interface ApiCentral {
    @GET("api/central/connections")
    Call<CentralConnectionsResult> getConnections(@Query("package") String organizationPackage);
}
