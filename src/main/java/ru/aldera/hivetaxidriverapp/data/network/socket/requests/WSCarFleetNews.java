/*
 * Requests up to limit news items from CarFleet.news and posts the received list on the bus as a
 * BusWSCarFleetNews event.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.requests;

import java.util.List;
import java.util.Map;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSMessage;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSRequest;
import ru.aldera.hivetaxidriverapp.domain.bus.BusWSCarFleetNews;

/**
 * CarFleet.news: asks for the car fleet's latest news, at most limit of them.
 */
public final class WSCarFleetNews extends WSRequest {
    public final Map<String, Object> params;

    private WSCarFleetNews(int limit) {
        super("CarFleet.news", Result.class);
        // The int is boxed into an immutable map with no range check, so a zero or negative limit
        // goes to the server unchanged.
        this.params = Map.of("limit", limit);
    }

    public static int request(int limit) {
        return send(new WSCarFleetNews(limit));
    }

    /**
     * The reply: the news, newest first.
     */
    public static final class Result extends WSMessage {
        public List<News> result;

        @Override
        public void handle() {
            // This posts even when the reply has no result, so the event may carry a null list.
            App.getInstance().appComponent.bus().post(new BusWSCarFleetNews(result));
        }
    }

    public static final class News {
        public long id;
        public String title;
        public String text;
    }
}
