/*
 * Coroutine body that turns a BusPaymentTransferBegin message into a TransferResult on the
 * presenter's shared state flow. The message and the presenter are captured at construction and
 * copied by create, and invoke runs the body at once without suspending. A success result carries
 * the recipient name, callsign, amount and transfer id, while the error result carries only the
 * error code.
 */
package app.transfer.money;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPaymentTransferBegin;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPaymentTransferBegin;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import transferstate.TransferResult;

import kotlin.jvm.functions.Function2;

public final class PaymentTransferBeginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The message being handled; its errorCode decides which result, if any, is published.
     */
    public final BusPaymentTransferBegin begin;
    public final TransferMoneyPresenter interactor;

    public PaymentTransferBeginCoroutine(BusPaymentTransferBegin busPaymentTransferBegin, TransferMoneyPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.begin = busPaymentTransferBegin;
        this.interactor = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentTransferBeginCoroutine(this.begin, this.interactor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentTransferBeginCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BusPaymentTransferBegin busPaymentTransferBegin = this.begin;
        Integer errorCode = busPaymentTransferBegin.errorCode;
        MutableStateFlow state = this.interactor.state;
        // Only this error code or a successful result is published; other errors leave the state as it is
        if (errorCode != null && errorCode.intValue() == -100504) {
            TransferResult transferResult = new TransferResult(null, null, null, null, busPaymentTransferBegin.errorCode);
            state.getClass();
            state.setValue(transferResult);
        } else if (busPaymentTransferBegin.errorCode == null) {
            // Precondition: when errorCode is null, result and result.recipient must both be
            // non-null, or these reads throw NullPointerException.
            WSPaymentTransferBegin.Result result = busPaymentTransferBegin.result;
            WSPaymentTransferBegin.Recipient recipient = result.recipient;
            // Arguments go in the order name, callsign, amount, transfer id, then error code,
            // which is null for success.
            TransferResult transferResult2 = new TransferResult(recipient.name, recipient.callsign, result.amount, result.transferId, null);
            state.getClass();
            state.setValue(transferResult2);
        }
        return Unit.INSTANCE;
    }
}
