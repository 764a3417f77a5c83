/*
 * Each get() makes a new period picker presenter, bound to the history presenter that
 * callbackProvider returns at that moment.
 */
package period;

import app.history.rib.VariantModule;
import historyrib.HistoryPresenter;
import javax.inject.Provider;

/**
 * Provides the period picker's presenter over the history screen's presenter it reports to.
 */
public final class HistoryPeriodModule implements Provider<HistoryPeriodInteractor> {
    public final VariantModule module;
    public final Provider callbackProvider;
    public final int kind;

    public HistoryPeriodModule(VariantModule module, Provider callbackProvider, int kind) {
        this.module = module;
        this.callbackProvider = callbackProvider;
        this.kind = kind;
    }

    @Override
    public HistoryPeriodInteractor get() {
        // The cast holds only if callbackProvider yields a HistoryPresenter; any other object
        // makes get() throw ClassCastException.
        return new HistoryPeriodInteractor((HistoryPresenter) callbackProvider.get());
    }
}
