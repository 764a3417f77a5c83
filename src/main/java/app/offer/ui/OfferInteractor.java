package app.offer.ui;

import com.squareup.otto.Subscribe;

import app.contracts.Router;
import kotlinx.coroutines.flow.MutableStateFlow;
import l4.DialogBuilder;
import kotlinx.coroutines.flow.StateFlowKt;
import offermodel.OfferDetails;
import order.Order;
import orders.OrderManager;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClosed;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import w9.DialogController;

/**
 * The offer screen's presenter: the offered order from the store, and the screen's closing once
 * the order is gone; the decline confirmation is built under it.
 */
public final class OfferInteractor extends DialogController implements DialogBuilder {
    public final long orderId;
    public final OrderManager repository;
    public final HiveBus bus;
    // Set for an offer of the auto mode, which is answered by its own id.
    public Long offerId;
    public final MutableStateFlow<OfferDetails> details = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(true);

    public OfferInteractor(long orderId, OrderManager repository, HiveBus bus) {
        this.orderId = orderId;
        this.repository = repository;
        this.bus = bus;
    }

    public boolean isOffer() {
        return offerId != null;
    }

    public Router getRouter() {
        return router;
    }

    public void activate() {
        bus.register(this);
        Order order = repository.orders.findOrder(orderId);
        if (order != null) {
            offerId = order.offerId;
            details.setValue(new OfferDetails(order));
        }
        loading.setValue(false);
    }

    public void close(boolean animated) {
        bus.unregister(this);
        repository.orders.remove(orderId);
        Navigation.close(router, animated);
    }

    @Subscribe
    public void onOrderRemoved(BusOrderRemoved event) {
        if (event.orderId == orderId) {
            close(false);
        }
    }

    @Subscribe
    public void onOrderClosed(BusOrderClosed event) {
        if (event.orderId == orderId) {
            close(false);
        }
    }
}
