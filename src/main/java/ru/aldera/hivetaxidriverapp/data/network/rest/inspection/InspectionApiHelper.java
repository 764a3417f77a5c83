package ru.aldera.hivetaxidriverapp.data.network.rest.inspection;

/**
 * The vehicle inspection calls, over InspectionApi.
 */
public interface InspectionApiHelper {
}
