package app.history.rib;

import app.network.MapPoint;
import dagger.internal.Factory;
import dagger.internal.Provider;
import historyrib.ComponentHolder;
import ru.aldera.hivetaxidriverapp.App;

/**
 * Provides the earnings history screen's presenter, which loads the history through the app's graph.
 */
public final class HistoryFactory implements Factory<ComponentHolder> {
    public final MapPoint module;
    public final Provider optionalTimeout;
    public final Provider pointProvider;
    public final Provider historyProvider;

    public HistoryFactory(MapPoint module, Provider optionalTimeout, Provider pointProvider, Provider historyProvider) {
        this.module = module;
        this.optionalTimeout = optionalTimeout;
        this.pointProvider = pointProvider;
        this.historyProvider = historyProvider;
    }

    @Override
    public ComponentHolder get() {
        // The presenter loads the history from the server through the app's graph.
        return new ComponentHolder(App.getInstance().getAppComponent());
    }
}
