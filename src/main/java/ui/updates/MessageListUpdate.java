package ui.updates;

import androidx.recyclerview.widget.RecyclerView;

import app.transactions.TransactionsInteractor;

import historyorders.HistoryOrdersPresenter;

import hitchhiketickets.PrinonoTicketsInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p6.NavigatorApp;
import p6.NavigatorsPresenter;

import ru.aldera.hivetaxidriverapp.ribs.navigators.NavigatorsView;

/**
 * A list adapter's callback; the kind picks the screen. Kinds 1, 7 and 15 ask for the next page when
 * the last row is shown, 12 chooses a navigator app and 11 redraws the navigator list.
 */
public final class MessageListUpdate implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public MessageListUpdate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 1:
                ((TransactionsInteractor) target).loadMore();
                break;
            case 7:
                ((HistoryOrdersPresenter) target).loadMore();
                break;
            case 11:
                RecyclerView.Adapter adapter = ((NavigatorsView) target).recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 12:
                ((NavigatorsPresenter) target).select((NavigatorApp) value);
                break;
            default:
                ((PrinonoTicketsInteractor) target).loadMore();
        }
        return Unit.INSTANCE;
    }
}
