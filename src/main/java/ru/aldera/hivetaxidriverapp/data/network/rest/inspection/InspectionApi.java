package ru.aldera.hivetaxidriverapp.data.network.rest.inspection;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The dispatch server's vehicle inspection REST API.
 */
public interface InspectionApi {
    // The inspection's photos, one part "photo<type>" for each side.
    @Multipart
    @POST("api/driver-app/1.0/inspection")
    Call<InspectionResult> sendPhotos(@Part List<MultipartBody.Part> photos);
}
