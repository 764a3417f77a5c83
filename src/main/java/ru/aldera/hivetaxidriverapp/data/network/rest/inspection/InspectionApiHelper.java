package ru.aldera.hivetaxidriverapp.data.network.rest.inspection;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * The vehicle inspection calls, over InspectionApi.
 */
public interface InspectionApiHelper {
    // Sends the photos by type; null once the server took them, else why it refused them.
    String sendPhotos(Map<Byte, File> photos) throws IOException;
}
