package app.factory;

import app.network.MapPoint;
import app.queue.QueueComponent;
import app.ribs.factories.Loader;
import w9.DialogController;

/**
 * A queue's component for its timestamp.
 */
public final class ProfileRequest implements QueueComponent {
    public final DriverSettings2 context;
    public final ComponentFactory factory;
    private final Loader result;

    public ProfileRequest(DriverSettings2 context, ComponentFactory factory, MapPoint module, Long timestamp) {
        this.context = context;
        this.factory = factory;
        this.result = new Loader(timestamp);
    }

    @Override
    public DialogController getResult() {
        return result;
    }
}
