package app.ribs.factories;

import app.network.MapPoint;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Provides a loader or item component's result for the id its component was built with.
 */
public final class ProviderFactory implements Factory<Loader> {
    public final MapPoint module;
    public final Provider valueProvider;

    public ProviderFactory(MapPoint module, Provider valueProvider, int kind) {
        this.module = module;
        this.valueProvider = valueProvider;
    }

    @Override
    public Loader get() {
        return new Loader((Long) valueProvider.get());
    }
}
