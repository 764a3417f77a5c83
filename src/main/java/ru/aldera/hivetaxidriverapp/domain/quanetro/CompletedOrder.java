package ru.aldera.hivetaxidriverapp.domain.quanetro;

/**
 * An order completed offline, kept until it is sent: the client's and the server's taximeter
 * tracks as JSON, the ride's seconds, the total price and the date of the completion.
 */
public final class CompletedOrder {
    public final long orderId;
    public final String clientTrack;
    public final String serverTrack;
    public final int seconds;
    public final Number price;
    public final String date;

    public CompletedOrder(long orderId, String clientTrack, String serverTrack, int seconds, Number price, String date) {
        this.orderId = orderId;
        this.clientTrack = clientTrack;
        this.serverTrack = serverTrack;
        this.seconds = seconds;
        this.price = price;
        this.date = date;
    }
}
