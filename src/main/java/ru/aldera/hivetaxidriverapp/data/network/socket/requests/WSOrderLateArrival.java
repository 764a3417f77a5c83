/*
 * Sends the order id and the minutes of lateness. The reply has the same shape as the request and
 * is shown to the driver as a short toast, built from a string resource with the accepted minutes.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.lateArrival: tells the dispatch by how many minutes the driver will be late at the pickup.
 */
public final class WSOrderLateArrival extends WSRequest {
    public final Params params;

    private WSOrderLateArrival(long orderId, int minutes) {
        super("Order.lateArrival", Result.class);
        this.params = new Params(orderId, minutes);
    }

    public static int request(long orderId, int minutes) {
        return send(new WSOrderLateArrival(orderId, minutes));
    }

    public static final class Params {
        public final long orderId;
        public final int minutes;

        Params(long orderId, int minutes) {
            this.orderId = orderId;
            this.minutes = minutes;
        }
    }

    /**
     * The reply: the lateness the dispatch took, which the driver is shown.
     */
    public static final class Result extends WSMessage {
        public Params result;

        @Override
        public void handle() {
            // A reply without a result shows nothing.
            if (result == null) return;
            App app = App.getInstance();
            // The text uses the minutes from the reply rather than those sent. It is built before
            // posting, so the lambda only has to show it.
            String text = app.getString(R.string.order_late_arrival_sent, result.minutes);
            // A Toast must be shown from the main thread, so it is posted to a Handler on the main
            // looper, whatever thread handle runs on.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }
    }
}
