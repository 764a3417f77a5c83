package history;

import app.contracts.Wrappable;

import historyorders.HistoryOrdersComponent;

/**
 * The history orders screen's component, whose result is its presenter.
 */
public interface HistoryOrdersInteractor extends Wrappable {

    @Override
    HistoryOrdersComponent getResult();
}
