package period;

import app.contracts.Holder;
import app.contracts.Router;
import historyrib.HistoryPresenter;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import w9.DialogController;

/**
 * The period picker's presenter: the chosen day, week or month goes to the history screen and the
 * sheet closes.
 */
public final class HistoryPeriodInteractor extends DialogController implements Holder {
    private final HistoryPresenter history;

    public HistoryPeriodInteractor(HistoryPresenter history) {
        this.history = history;
    }

    public Router getRouter() {
        return router;
    }

    // period codes: 0 = day, 1 = week, 2 = month
    public void selectPeriod(byte type) {
        history.selectPeriod(type);
        Navigation.close(router, true);
    }
}
