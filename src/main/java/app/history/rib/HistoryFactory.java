package app.history.rib;

import app.network.MapPoint;
import dagger.internal.Factory;
import dagger.internal.Provider;
import historyrib.HistoryPresenter;
import ru.aldera.hivetaxidriverapp.App;

/**
 * Provides the earnings history screen's presenter, which loads the history through the app's graph.
 */
public final class HistoryFactory implements Factory<HistoryPresenter> {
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
    public HistoryPresenter get() {
        // The presenter loads the history from the server through the app's graph.
        return new HistoryPresenter(App.getInstance().getAppComponent());
    }
}
