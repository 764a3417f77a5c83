package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The hitchhike flow's component that a PrinonoBuilder builds: the listener and mode it was
 * given, and the provider of its result; id is the builder variant it came from.
 */
public final class PrinonoComponent {
    public final int id;
    public Factory listener;
    public Factory flag;
    public Provider result;

    public PrinonoComponent(int id) {
        this.id = id;
    }
}
