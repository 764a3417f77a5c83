package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The client of an order opened its chat; the chat URL is a path on the chat host.
 */
public final class BusChatJoin {
    private final long orderId;
    private final String chatUrl;

    public BusChatJoin(long orderId, String chatUrl) {
        this.orderId = orderId;
        this.chatUrl = chatUrl;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getChatUrl() {
        return chatUrl;
    }
}
