/*
 * Coroutine body that resets the presenter's shared state flow to null, which clears any transfer
 * result or error it holds. create copies the presenter into a fresh instance for each launch, and
 * invoke chains create with invokeSuspend, so each run finishes in one step without suspending.
 */
package app.transfer.money;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClearStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferMoneyPresenter interactor;

    public ClearStateCoroutine(TransferMoneyPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.interactor = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateCoroutine(this.interactor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown here, before state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Observers see null after this reset, while PaymentTransferBeginCoroutine writes a
        // TransferResult into the same flow.
        this.interactor.state.setValue(null);
        return Unit.INSTANCE;
    }
}
