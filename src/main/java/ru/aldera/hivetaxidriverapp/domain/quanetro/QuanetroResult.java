package ru.aldera.hivetaxidriverapp.domain.quanetro;

/**
 * What a taximeter has counted: the fare in the tariff's money, the metres and the seconds of the
 * ride.
 */
public final class QuanetroResult {
    public final double fare;
    public final double meters;
    public final long seconds;

    public QuanetroResult(double fare, double meters, long seconds) {
        this.fare = fare;
        this.meters = meters;
        this.seconds = seconds;
    }
}
