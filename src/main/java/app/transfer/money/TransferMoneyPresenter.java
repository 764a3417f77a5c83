/*
 * Drives the money-transfer screen from bus events. Construction registers on the bus and asks for
 * the balance, and balance replies fill balance, which the form check reads before it emits into
 * errorMessages. A begun-transfer reply is handed to a coroutine on the main scope, and a
 * successful confirmation asks for the balance again and emits on confirmEvents.
 */
package app.transfer.money;

import com.squareup.otto.Subscribe;

import app.contracts.Holder;
import app.contracts.Router;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAccountGetBalance;
import ru.aldera.hivetaxidriverapp.domain.bus.BusAccountGetBalance;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPaymentTransferBegin;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPaymentTransferConfirm;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import transferstate.TransferResult;
import transferstate.TransferValidationError;
import w9.DialogController;

/**
 * The money-transfer screen's presenter: checks the form against the driver's balance, begins the
 * transfer on the dispatch server and confirms it.
 */
public final class TransferMoneyPresenter extends DialogController implements Holder {
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so launched work runs on the UI
     * thread and one failed coroutine does not cancel the others.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    // The recipient the server found for the begun transfer, or null.
    public final MutableStateFlow<TransferResult> state = StateFlowKt.MutableStateFlow(null);
    /**
     * The same flow, read-only, for the view to collect.
     */
    public final StateFlow<TransferResult> transferResult = state;
    /**
     * No replay and one buffer slot: with no collector a value is dropped; with a slow collector
     * one value waits and the next emit suspends.
     */
    public final MutableSharedFlow<TransferValidationError> errorMessages = SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final MutableSharedFlow<Unit> confirmEvents = SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    // Null until the server has told the balance.
    public Double balance;

    public TransferMoneyPresenter(HiveBus bus) {
        bus.register(this);
        WSAccountGetBalance.request();
    }

    public CoroutineScope coroutineScope() {
        return scope;
    }

    public Router getRouter() {
        return router;
    }

    public void clearRecipient() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearStateCoroutine(this, null));
    }

    @Subscribe
    public void onAccountGetBalance(BusAccountGetBalance event) {
        // A reply without a balance keeps the last known value, so balance goes from null to a
        // number but never back to null.
        if (event.getBalance() != null) {
            balance = event.getBalance();
        }
    }

    @Subscribe
    public void onPaymentTransferBegin(BusPaymentTransferBegin event) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentTransferBeginCoroutine(event, this, null));
    }

    @Subscribe
    public void onPaymentTransferConfirm(BusPaymentTransferConfirm event) {
        if (event.errorCode == null) {
            // The balance changed; the next form is checked against the new one.
            WSAccountGetBalance.request();
            // tryEmit does not suspend; if a slow collector still holds the one buffered value,
            // this confirmation is dropped.
            confirmEvents.tryEmit(Unit.INSTANCE);
        }
    }
}
