/*
 * A queue component whose constructor hands the settings, the factory and the timestamp on to
 * IdRequest.
 */
package app.factory;

import app.network.MapPoint;
import app.queue.QueueComponent;

/**
 * A queue's component for its timestamp.
 */
public final class ProfileRequest extends IdRequest implements QueueComponent {
    public ProfileRequest(DriverSettings2 context, ComponentFactory factory, MapPoint module, Long timestamp) {
        super(context, factory, timestamp);
    }
}
