/*
 * Per-tick work for an activated driver: copies the order manager's activation info onto the view
 * model and, while the connection state is NETWORK_ERROR, counts the tick in networkErrorCount.
 * Ticks for an inactive driver do nothing.
 */
package app.driver.viewmodel;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import state.ConnectionState;

public final class TickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public TickCoroutine(DriverViewModel viewModel, Continuation completion2) {
        super(2, completion2);
        this.viewModel = viewModel;
    }

    public final DriverViewModel viewModel;

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new TickCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The tick value is only unboxed and handed to create, which ignores it; the body does not
        // depend on it.
        final long longValue = ((Number)o).longValue();
        return ((TickCoroutine)create(Long.valueOf(longValue), (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final DriverViewModel viewModel = this.viewModel;
        if (viewModel.isActivated()) {
            DriverViewModel.setActivationInfo(viewModel, viewModel.orderManager.activationInfo);
            // The Integer.MAX_VALUE guard holds the counter at its maximum instead of overflowing
            // to a negative value; ConnectionStateCoroutine resets it to 0 on reconnect.
            if (viewModel.connectionState.getValue() == ConnectionState.NETWORK_ERROR && viewModel.networkErrorCount != Integer.MAX_VALUE) {
                viewModel.networkErrorCount++;
            }
        }
        return Unit.INSTANCE;
    }
}
