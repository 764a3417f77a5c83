package ru.aldera.hivetaxidriverapp.data.network.rest.hive;

/**
 * Reply to a login with phone and code: the driver's identity, its owner and the HMAC secret.
 */
public final class HRDirectLoginResult {
    public HRError error;
    public Result result;

    public static final class Result {
        public String identity;
        public String owner;
        public String secret;
    }
}
