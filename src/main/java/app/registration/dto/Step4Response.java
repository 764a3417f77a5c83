package app.registration.dto;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRError;

/**
 * Reply to the SMS code: the new driver's identity and HMAC secret.
 */
public final class Step4Response {
    public HRError error;
    public Result result;

    public static final class Result {
        public String identity;
        public String secret;
    }
}
