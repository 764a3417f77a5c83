package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.Map;

import android.preference.PreferenceManager;

import repository.FilterRepository;
import ru.aldera.hivetaxidriverapp.App;

import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;

/**
 * Order.view.apply: subscribes to an order view, such as "driver.current", limited by the active
 * filter template's values when the filter is on.
 */
public final class WSOrderViewApply extends WSRequest {
    public final Map<String, Object> params;

    private WSOrderViewApply(String view) {
        super("Order.view.apply", Result.class);
        Map<String, Object> filter = new FilterRepository(PreferenceManager.getDefaultSharedPreferences(App.instance)).activeParams();
        this.params = filter == null ? Map.of("view", view) : Map.of("view", view, "filter", filter);
    }

    public static int request(String view) {
        return send(new WSOrderViewApply(view));
    }

    /**
     * The reply; nothing reads it.
     */
    public static final class Result extends WSMessage {
        @Override
        public void handle() {
        }
    }
}
