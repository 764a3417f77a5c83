package regdata;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRError;

/**
 * Reply to a registration code resend: an error or a result.
 */
public final class RegRequestResponse {
    public HRError error;
    public RegRequestResult result;
}
