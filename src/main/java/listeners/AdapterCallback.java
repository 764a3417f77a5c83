/*
 * Handles a tapped list row according to the kind it was built with. Kind 7 hands the chosen
 * address to the hitchhike screen's listener and then closes that screen. Any other kind passes
 * the row's ticket to the history presenter.
 */
package listeners;

import hitchhikehistory.PrinonoHistoryPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import prinono.PrinonoInteractor;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoAddress;
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoTicket;

/**
 * A row tap: kind 7 picks an address for the hitchhike ticket, 10 repeats a ticket of the history.
 */
public final class AdapterCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public AdapterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object item) {
        // The target and the item are cast to the types their kind expects, so a mismatched pair
        // throws ClassCastException.
        if (kind == 7) {
            PrinonoInteractor interactor = (PrinonoInteractor) target;
            PrinonoAddress address = (PrinonoAddress) item;
            // The listener gets the address before the screen closes, together with the
            // interactor's mode, passed through unchanged.
            interactor.listener.onResult(address.id, address.text, interactor.mode);
            Navigation.close(interactor.router, true);
        } else {
            ((PrinonoHistoryPresenter) target).onTicketClick((PrinonoTicket) item);
        }
        // Function1 must return a value, so Unit.INSTANCE stands in for nothing.
        return Unit.INSTANCE;
    }
}
