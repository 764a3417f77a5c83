package historyorders;

import org.joda.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import app.contracts.Holder;
import app.contracts.Router;
import app.factory.AppComponent;
import app.auth.AuthStorage;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.aldera.hivetaxidriverapp.data.network.rest.HistoryOrder;
import ru.aldera.hivetaxidriverapp.data.network.rest.RestApi;

import w9.DialogController;

/**
 * The history orders screen's presenter: loads the driver's orders of the chosen window from the
 * server, a page at a time.
 */
public final class HistoryOrdersPresenter extends DialogController implements Holder {
    static final int PAGE = 20;

    public final AppComponent appComponent;
    public final LocalDateTime startDate;
    public final LocalDateTime endDate;
    public final ArrayList<HistoryOrder> adapterSource = new ArrayList<>();
    // Counts the loads; each new value tells the view that adapterSource changed.
    public final MutableStateFlow<Integer> state = StateFlowKt.MutableStateFlow(0);
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    boolean loading;
    boolean hasMore = true;

    public HistoryOrdersPresenter(AppComponent appComponent, LocalDateTime startDate, LocalDateTime endDate) {
        this.appComponent = appComponent;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Router getRouter() {
        return router;
    }

    public void start() {
        loadMore();
    }

    public void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new HistoryOrdersLoad(this, null));
    }

    /**
     * Asks the server for the page after the loaded orders; runs off the main thread.
     */
    List<HistoryOrder> fetchPage() throws Exception {
        AuthStorage auth = appComponent.authStorage();
        RestApi api = appComponent.network().getRestApi(auth.getKey(), auth.getSecret());
        List<HistoryOrder> page = api.getHistoryOrders(startDate.toString(), endDate.toString(), adapterSource.size(), PAGE)
                .execute().body();
        return page == null ? new ArrayList<>() : page;
    }
}
