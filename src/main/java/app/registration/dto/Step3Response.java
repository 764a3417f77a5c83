package app.registration.dto;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRError;

/**
 * Reply to the registration request: the registration id the SMS code is confirmed against.
 */
public final class Step3Response {
    public HRError error;
    public Result result;

    public static final class Result {
        public String id;
    }
}
