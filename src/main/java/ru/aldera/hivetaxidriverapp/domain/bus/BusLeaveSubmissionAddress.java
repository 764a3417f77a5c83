package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * The car drives away from the pickup of an order whose client has not boarded yet.
 */
public final class BusLeaveSubmissionAddress {
    private final long orderId;

    public BusLeaveSubmissionAddress(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
