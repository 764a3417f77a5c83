package ru.aldera.hivetaxidriverapp.data.network.rest.inspection;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRError;

/**
 * Reply to the inspection's photos: an error when the server refused them.
 */
public final class InspectionResult {
    public HRError error;
}
