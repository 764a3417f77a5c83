package callbacks;

import app.offer.ui.OfferInteractor;

import app.transactions.TransactionsInteractor;

import hitchhikehistory.PrinonoHistoryPresenter;

import historyorders.HistoryOrdersPresenter;

import hitchhiketickets.PrinonoTicketsInteractor;

import q9.ViewHelper;

import ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses.PrinonoAddressesView;
import ru.aldera.hivetaxidriverapp.ribs.hitchhikehistory.PrinonoHistoryView;
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets.PrinonoTicketsView;
import ru.aldera.hivetaxidriverapp.ribs.historyorders.HistoryOrdersView;
import ru.aldera.hivetaxidriverapp.ribs.transactions.TransactionsView;

/**
 * A list's scroll callback; the kind picks the view it belongs to.
 */
public final class Callback2 {
    public final Object target;
    public final int kind;

    public Callback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void invoke() {
        switch (kind) {
            case 1:
                ((TransactionsInteractor) ((TransactionsView) target).presenter).loadMore();
                return;
            case 5:
                ((HistoryOrdersPresenter) ((HistoryOrdersView) target).presenter).loadMore();
                return;
            case 7:
                // Scrolling the results hides the keyboard of the search field.
                ViewHelper.hideKeyboard((PrinonoAddressesView) target);
                return;
            case 17:
                // The driver confirmed declining an order that is not an offer: the offer closes.
                ((OfferInteractor) target).close(true);
                return;
            case 16:
                ((PrinonoHistoryPresenter) ((PrinonoHistoryView) target).presenter).loadMore();
                return;
            default:
                ((PrinonoTicketsInteractor) ((PrinonoTicketsView) target).presenter).loadMore();
        }
    }
}
