package app.driver.viewmodel;

import kotlin.Unit;

import location.LocationSource;

import flow.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import state.ConnectionState;

/**
 * After refreshState, sets GPS_ERROR unless the state is NETWORK_ERROR.
 */
public final class NetworkErrorCoroutine extends SuspendLambda implements Function2 {
    public NetworkErrorCoroutine(DriverViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final DriverViewModel viewModel;

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new NetworkErrorCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((NetworkErrorCoroutine)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        LocationSource.throwOnFailure(o);
        this.viewModel.refreshState();
        final MutableState m = this.viewModel.connectionState;
        // NETWORK_ERROR takes precedence over the GPS state and is left in place.
        if (m.getValue() == ConnectionState.NETWORK_ERROR) {
            return Unit.INSTANCE;
        }

        final MutableState m2 = this.viewModel.connectionState;
        m2.updateState(null,ConnectionState.GPS_ERROR);
        return Unit.INSTANCE;
    }
}
