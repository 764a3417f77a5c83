package ru.aldera.hivetaxidriverapp.domain.bus;

import java.util.List;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSCarFleetNews;

/**
 * The car fleet's news came (null when the reply held none).
 */
public final class BusWSCarFleetNews {
    public final List<WSCarFleetNews.News> news;

    public BusWSCarFleetNews(List<WSCarFleetNews.News> news) {
        this.news = news;
    }
}
