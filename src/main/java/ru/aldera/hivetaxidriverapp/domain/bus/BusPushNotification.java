/*
 * Immutable bus event holding a push message's title, text and type strings, set once by the
 * constructor. Nothing here checks them for null or limits which type values arrive.
 */
package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * A push message for the driver, kept with the news.
 */
public final class BusPushNotification {
    private final String title;
    private final String text;
    private final String type;

    public BusPushNotification(String title, String text, String type) {
        this.title = title;
        this.text = text;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
