/*
 * Retrofit interface for the unsigned dispatch server calls: countries, phone login, fleets,
 * registration lists and the driver registration steps. It also has two lookups that carry their
 * own Date and Authentication headers. Registration posts the whole RegistrationState to
 * initDriver, then goes on with initDriverConfirm or initDriverReSubmit, both keyed by a
 * session_key. Replies report failure through an HRError field rather than only the HTTP status.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

import app.registration.RegistrationState;
import app.registration.dto.CountriesResponse;
import app.registration.dto.Step3Response;
import app.registration.dto.Step4Response;

import java.util.List;

import regdata.RegListItem;
import regdata.RegRequestResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The dispatch server's unsigned REST API (registration and sign-in).
 */
public interface HRApi {
    @GET("api/driver-app/1.0/countries")
    Call<CountriesResponse> getCountries();

    /**
     * The reply carries identity, owner and secret in result, or an HRError in error.
     */
    @POST("api/driver-app/1.0/driver/login")
    Call<HRDirectLoginResult> directLogin(@Query("phone") String phone, @Query("code") String code);

    /**
     * type goes to the server as given; the reply holds only an error field, so a null error is
     * the only sign of success.
     */
    @POST("api/driver-app/1.0/driver/login/call")
    Call<HRCallLoginResult> callLogin(@Query("phone") String phone, @Query("type") String type);

    @GET("api/driver-app/1.0/fleets")
    Call<List<Fleet>> getFleets();

    /** Type 1 brands, 2 the models of brand parent, 3 colours, 4 body types. */
    @GET("api/driver-app/1.0/registration/list")
    Call<List<RegListItem>> getRegList(@Query("type") int type, @Query("parent") Long parent);

    /**
     * Sends the whole registration state gathered so far as the JSON body.
     */
    @POST("api/driver-app/1.0/driver/init")
    Call<Step3Response> initDriver(@Body RegistrationState state);

    @POST("api/driver-app/1.0/driver/init/confirm")
    Call<Step4Response> initDriverConfirm(@Query("session_key") String sessionKey, @Query("code") String code);

    @POST("api/driver-app/1.0/driver/init/resubmit")
    Call<RegRequestResponse> initDriverReSubmit(@Query("session_key") String sessionKey, @Query("type") String type);

    /**
     * This call and initFindDriver are the only ones here with Date and Authentication headers;
     * the caller must compute both and pass them in on each request.
     */
    @GET("api/driver-app/1.0/car")
    Call<HRCarInfoResult> getCarInfo(@Header("Date") String date, @Header("Authentication") String authentication);

    /**
     * callsign is a long query parameter; the reply's result holds only the driver's id.
     */
    @GET("api/driver-app/1.0/driver/find-driver")
    Call<HRFindDriverResult> initFindDriver(@Header("Date") String date, @Header("Authentication") String authentication,
                                            @Query("callsign") long callsign);
}
