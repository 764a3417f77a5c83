package app.filtereditor;

import app.contracts.Holder;
import app.contracts.Router;
import filterstate.FilterTemplate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import w4.FilterItem;
import w9.DialogController;

/**
 * The filter template editor's presenter: holds the template being edited and the item shown for
 * it, rebuilt on each change; leaving the editor hands the template to listener.
 */
public final class FilterEditorPresenter extends DialogController implements Holder {
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final MutableStateFlow<FilterTemplate> state;
    public final MutableStateFlow<FilterItem> itemState;

    // Gets the edited template when the editor is left.
    public Function1<FilterTemplate, Unit> listener;

    public FilterEditorPresenter(FilterTemplate filter) {
        state = StateFlowKt.MutableStateFlow(filter);
        itemState = StateFlowKt.MutableStateFlow(toFilterItem(filter));
        FlowKt.launchIn(FlowKt.onEach(state, new FilterUpdateCollector(this, null)), scope);
    }

    public Router getRouter() {
        return router;
    }

    public FilterItem toFilterItem(FilterTemplate filter) {
        return new FilterItem(filter.getName(), filter.getDistance(), filter.getHasDistance(), filter.getCost() + " \u20bd",
                filter.getHasCost(), "cash".equals(filter.getPaymentType()) ? 0 : 1, filter.getHasPaymentType());
    }

    public void save() {
        CoroutineScopeKt.cancel(scope, null);
        if (listener != null) {
            listener.invoke(state.getValue());
        }
    }
}
