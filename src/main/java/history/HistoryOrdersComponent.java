package history;

import app.contracts.Wrappable;

import historyorders.HistoryOrdersPresenter;

/**
 * The history orders screen's component, whose result is its presenter.
 */
public interface HistoryOrdersComponent extends Wrappable {

    @Override
    HistoryOrdersPresenter getResult();
}
