/*
 * Sends the bill request over the websocket and waits on the Otto bus for BusPaymentQiwiBill. A
 * refusal emits on errors and keeps the screen and its bus registration, so the driver can send
 * again; a success unregisters and swaps this screen for the success screen. The constructor
 * registers with the bus, and only a success reply or close() unregisters.
 */
package app.builder;

import com.squareup.otto.Subscribe;

import app.contracts.Holder;
import app.contracts.Router;
import app.contracts.Wrappable;
import app.item.QiwiSuccessPresenter;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPaymentQiwiBill;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPaymentQiwiBill;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.ribs.qiwisuccess.QiwiSuccessRouter;
import w9.DialogController;

/**
 * The QIWI bill screen's presenter: asks the dispatch server to bill the phone's QIWI wallet for
 * the amount, then shows the success screen in its place.
 */
public final class QiwiBillPresenter extends DialogController implements Holder {
    private final HiveBus bus;
    public final String phone;

    // One value for each bill the server refused.
    public final MutableSharedFlow<Unit> errors = SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public QiwiBillPresenter(HiveBus bus, String phone) {
        this.bus = bus;
        this.phone = phone;
        bus.register(this);
    }

    public Router getRouter() {
        return router;
    }

    public void send(double amount) {
        WSPaymentQiwiBill.request(phone, amount);
    }

    @Subscribe
    public void onPaymentQiwiBill(BusPaymentQiwiBill event) {
        if (event.errorCode != null) {
            // tryEmit doesn't wait: with one buffered slot, a second refusal before the first is
            // collected is dropped, and with no collector the value is lost.
            errors.tryEmit(Unit.INSTANCE);
            return;
        }
        bus.unregister(this);
        QiwiSuccessPresenter presenter = new QiwiSuccessPresenter();
        QiwiSuccessRouter successRouter = new QiwiSuccessRouter(new Component(presenter));
        presenter.router = successRouter;
        // This screen is closed first and the success screen navigated to after, so the success
        // screen takes its place rather than opening above it.
        Navigation.close(router, false);
        Navigation.navigate(successRouter, false);
    }

    public void close() {
        bus.unregister(this);
        Navigation.close(router, true);
    }

    /**
     * A screen's component holding its ready presenter.
     */
    public static final class Component implements Wrappable {
        private final DialogController presenter;

        public Component(DialogController presenter) {
            this.presenter = presenter;
        }

        @Override
        public DialogController getResult() {
            return presenter;
        }
    }
}
