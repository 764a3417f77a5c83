/*
 * Stores the history screen's parent bindings, a counter and a start/end window of local
 * date-times. On the first getResult it builds a HistoryOrdersPresenter from the app component and
 * that window. Later calls return the stored presenter, so the window stays fixed for this
 * component's life, and showing another range needs a new component. The bindings and counter sit
 * on public fields and are not passed to the presenter.
 */
package factory;

import org.joda.time.LocalDateTime;

import app.factory.AppComponent;
import app.factory.AppContext;
import app.factory.LaunchedJob;
import app.factory.OrderFinishBinding;
import app.factory.HistoryBinding;
import counters.Counter;
import history.HistoryOrdersComponent;
import historyorders.HistoryOrdersPresenter;

/**
 * The history orders screen's component for one start/end window; its result is the screen's presenter.
 */
public final class HistoryOrdersImpl implements HistoryOrdersComponent {
    public final AppComponent appComponent;
    public final AppContext context;
    public final OrderFinishBinding orderFinishBinding;
    public final LaunchedJob launchedJob;
    public final HistoryBinding history;
    public final Counter counter;
    public final LocalDateTime start;
    public final LocalDateTime end;

    public HistoryOrdersImpl(AppComponent appComponent, AppContext context, OrderFinishBinding orderFinishBinding, LaunchedJob launchedJob, HistoryBinding history, Counter counter, LocalDateTime start, LocalDateTime end) {
        this.appComponent = appComponent;
        this.context = context;
        this.orderFinishBinding = orderFinishBinding;
        this.launchedJob = launchedJob;
        this.history = history;
        this.counter = counter;
        this.start = start;
        this.end = end;
    }

    /**
     * Set by the first getResult and then reused.
     */
    private HistoryOrdersPresenter result;

    @Override
    public HistoryOrdersPresenter getResult() {
        if (result == null) result = new HistoryOrdersPresenter(appComponent, start, end);
        return result;
    }
}
