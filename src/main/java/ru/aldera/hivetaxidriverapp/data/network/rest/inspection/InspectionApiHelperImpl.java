/*
 * Turns a map of photo files, keyed by a byte type, into one multipart upload and reduces the
 * reply to an error text, or to null on success.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest.inspection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

public final class InspectionApiHelperImpl implements InspectionApiHelper {
    private final InspectionApi api;

    public InspectionApiHelperImpl(InspectionApi api) {
        this.api = api;
    }

    @Override
    public String sendPhotos(Map<Byte, File> photos) throws IOException {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each entry becomes part "photo" plus its key, e.g. key 2 gives "photo2", with the file's
        // own name and an image/jpeg type; an empty map sends no parts.
        for (Map.Entry<Byte, File> photo : photos.entrySet()) {
            RequestBody body = RequestBody.create(photo.getValue(), MediaType.get("image/jpeg"));
            parts.add(MultipartBody.Part.createFormData("photo" + photo.getKey(), photo.getValue().getName(), body));
        }
        // execute blocks the calling thread, and network IOExceptions propagate to the caller.
        Response<InspectionResult> response = api.sendPhotos(parts).execute();
        InspectionResult result = response.body();
        // An error in the body takes priority, even on an HTTP success; otherwise a 2xx gives null
        // and any other status gives its HTTP message.
        if (result != null && result.error != null) return result.error.message;
        return response.isSuccessful() ? null : response.message();
    }
}
