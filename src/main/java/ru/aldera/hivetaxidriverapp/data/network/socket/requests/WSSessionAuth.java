package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import app.auth.AuthStorage;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.NetworkHelper;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCheckCompletedOrders;
import ru.aldera.hivetaxidriverapp.domain.bus.BusInvalidIdentity;

/**
 * Session.auth: signs the method name with the stored identity's HMAC secret, as the REST
 * requests are signed (params "Date" and "Authentication").
 */
public final class WSSessionAuth extends WSRequest implements WSSessionAuthType {
    public final Map<String, String> params;

    private WSSessionAuth(Map<String, String> params) {
        super("Session.auth", Result.class);
        this.params = params;
    }

    public static int request() {
        AuthStorage authStorage = App.getInstance().appComponent.authStorage();
        return send(new WSSessionAuth(NetworkHelper.getHmacHeaders("Session.auth", authStorage.getKey(), authStorage.getSecret())));
    }

    /**
     * The reply. A refused identity ends the session.
     */
    public static final class Result extends WSMessage {
        public ServerError error;

        @Override
        public void handle() {
            if (error != null) {
                App.getInstance().appComponent.bus().post(new BusInvalidIdentity());
            } else {
                // Signed in: the completions saved while offline can go now.
                App.getInstance().appComponent.bus().post(new BusCheckCompletedOrders());
            }
        }
    }
}
