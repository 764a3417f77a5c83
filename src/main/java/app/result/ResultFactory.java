package app.result;

import app.context.ContextProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import geo.GeoPoint;
import prinono.PrinonoInteractor;
import prinono.PrinonoListener;
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi;

/**
 * Provides the hitchhike flow's interactor: the API from the builder's holder, with the listener,
 * mode and location its builder was given.
 */
public final class ResultFactory implements Factory<PrinonoInteractor> {
    public final ContextProvider module;
    public final Provider location;
    public final Provider api;
    public final Provider listener;
    public final Provider mode;

    public ResultFactory(ContextProvider module, Provider location, Provider api, Provider listener, Provider mode) {
        this.module = module;
        this.location = location;
        this.api = api;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public PrinonoInteractor get() {
        return new PrinonoInteractor((PrinonoApi) api.get(), (PrinonoListener) listener.get(), (Byte) mode.get(), (GeoPoint) location.get());
    }
}
