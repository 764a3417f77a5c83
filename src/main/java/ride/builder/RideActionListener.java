/*
 * Receives the outcome of a destination-correction check for an order.
 */
package ride.builder;

public interface RideActionListener {
    void notifyNoCorrection();
    void notifyCorrectionFound(long orderId, boolean lastPosition);
    void notifyCorrectionDone();
    void notifyNoDestination();
}
