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
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOrderOfferExpired;
import ru.aldera.hivetaxidriverapp.ribs.orderwork.OrderWorkRouter;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClosed;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated;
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

    // The order became the driver's (taken, or its offer accepted): its work opens in place of the
    // offer.
    @Subscribe
    public void onOrderAdded(BusOrderAdded event) {
        taken(event.getChannel(), event.getOrder());
    }

    @Subscribe
    public void onOrderUpdated(BusOrderUpdated event) {
        taken(event.getChannel(), event.getOrder());
    }

    private void taken(int channel, Order order) {
        if (channel == 0 && order.id == orderId && order.status > 1) {
            close(false);
            OrderWorkRouter.open(orderId);
        }
    }

    // The driver did not answer the offer in time.
    @Subscribe
    public void onOfferExpired(WSMethodOrderOfferExpired event) {
        if (event.params != null && event.params.orderId == orderId) {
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
