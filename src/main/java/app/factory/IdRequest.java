package app.factory;

import app.ribs.factories.Loader;
import w9.DialogController;

/**
 * A component built for an id under ComponentFactory: its result is the loader for that id.
 */
public abstract class IdRequest {
    public final DriverSettings2 context;
    public final ComponentFactory factory;
    private final Loader result;

    protected IdRequest(DriverSettings2 context, ComponentFactory factory, Long id) {
        this.context = context;
        this.factory = factory;
        this.result = new Loader(id);
    }

    public DialogController getResult() {
        return result;
    }
}
