package tracking;

import geo.GeoPoint;

/**
 * What the order tracker keeps of one order between its ticks: where the car was at the last tick,
 * and which of its one-time events it has posted.
 */
public final class OrderTrackState {
    public GeoPoint lastPoint;
    public boolean leaveReported;
    public boolean dischargeSuggested;
    public boolean confirmationRequested;
}
