package ru.aldera.hivetaxidriverapp.domain.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * The app's event bus. Subscribers run on the main thread: an event posted from another thread,
 * such as the websocket's, is handed to the main looper.
 */
public final class HiveBus extends Bus {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(() -> super.post(event));
        }
    }
}
