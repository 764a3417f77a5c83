package session;

import app.network.MapPoint;
import w9.DialogController;

/**
 * The per-order session's presenter: the order it was opened for.
 */
public class Session extends DialogController {
    public final MapPoint orderData;

    public Session(MapPoint orderData) {
        this.orderData = orderData;
    }
}
