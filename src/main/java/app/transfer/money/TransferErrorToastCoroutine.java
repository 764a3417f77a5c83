/*
 * Coroutine body that shows a long Toast for each TransferValidationError emitted to it from the
 * transfer screen. The error arrives as invoke's first argument and create stores it in state.
 * invokeSuspend then picks the message by the error's ordinal. Ordinal 0 uses
 * R.string.callsign_empty, 1 uses R.string.summ_empty, and 2 uses
 * R.string.fragment_transfer_money_amount_greater_balance. Any other ordinal shows nothing.
 */
package app.transfer.money;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;

import me.yugtaxi.driver.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import transferstate.TransferValidationError;

import kotlin.jvm.functions.Function2;

public final class TransferErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The error handed to create, read back as a TransferValidationError in invokeSuspend.
     */
    public Object state;
    public final TransferMoneyView view;

    public TransferErrorToastCoroutine(TransferMoneyView transferMoneyView, Continuation continuation) {
        super(2, continuation);
        this.view = transferMoneyView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferErrorToastCoroutine transferErrorToastCoroutine = new TransferErrorToastCoroutine(this.view, continuation);
        transferErrorToastCoroutine.state = obj;
        return transferErrorToastCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferErrorToastCoroutine) create((TransferValidationError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TransferValidationError transferValidationError = (TransferValidationError) this.state;
        TransferMoneyView transferMoneyView = this.view;
        transferMoneyView.getClass();
        // The branches depend on declaration order in TransferValidationError, so reordering its
        // constants changes which toast appears.
        int ordinal = transferValidationError.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Duration 1 is Toast.LENGTH_LONG; the view's context is used, so the view must be
                // attached to a context.
                Toast.makeText(transferMoneyView.getContext(), R.string.summ_empty, 1).show();
            } else if (ordinal == 2) {
                Toast.makeText(transferMoneyView.getContext(), R.string.fragment_transfer_money_amount_greater_balance, 1).show();
            }
        } else {
            Toast.makeText(transferMoneyView.getContext(), R.string.callsign_empty, 1).show();
        }
        return Unit.INSTANCE;
    }
}
