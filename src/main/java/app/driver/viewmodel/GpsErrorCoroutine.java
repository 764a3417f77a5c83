/*
 * Suspend-lambda body that DriverViewModel launches when the bus reports a bad location. create
 * builds a new instance bound to the given completion, and invoke casts the receiver to
 * CoroutineScope and runs the body at once. The body has no suspension point, so one call finishes
 * it and returns Unit.
 */
package app.driver.viewmodel;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import state.ConnectionState;

/**
 * After refreshState, sets GPS_ERROR unless the state is NETWORK_ERROR.
 */
public final class GpsErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public GpsErrorCoroutine(DriverViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final DriverViewModel viewModel;

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new GpsErrorCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A receiver that is not a CoroutineScope fails here with ClassCastException.
        return ((GpsErrorCoroutine)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; invoke passes Unit, so this call
        // passes.
        ResultKt.throwOnFailure(o);
        this.viewModel.refreshState();
        // NETWORK_ERROR takes precedence over the GPS state and is left in place.
        if (this.viewModel.connectionState.getValue() == ConnectionState.NETWORK_ERROR) {
            return Unit.INSTANCE;
        }

        // For example, a null or GPS_OK state becomes GPS_ERROR.
        this.viewModel.connectionState.setValue(ConnectionState.GPS_ERROR);
        return Unit.INSTANCE;
    }
}
