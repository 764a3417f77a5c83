/*
 * Maps a connection-change event onto the view model's connection state flow. A connecting event
 * resets the network error counter and marks the network OK, unless the state shows a GPS error,
 * which is kept. Any other event sets NETWORK_ERROR.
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

import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged;

public final class ConnectionStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ConnectionStateCoroutine(BusConnectionStateChanged event, DriverViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.event = event;
        this.viewModel = viewModel;
    }

    public final BusConnectionStateChanged event;
    public final DriverViewModel viewModel;

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ConnectionStateCoroutine(event, viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ConnectionStateCoroutine)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        if (this.event.isConnecting) {
            // Reset on every connecting event, even when the GPS-error check below blocks the
            // state change; TickCoroutine counts it up while the state is NETWORK_ERROR.
            this.viewModel.networkErrorCount = 0;
            final Object connectionState = this.viewModel.connectionState.getValue();

            // GPS_ERROR outranks a network recovery, so a reconnect does not hide a missing
            // location.
            if (connectionState == ConnectionState.GPS_ERROR) {
                return Unit.INSTANCE;
            }

            this.viewModel.connectionState.setValue(ConnectionState.NETWORK_OK);
            return Unit.INSTANCE;
        }

        this.viewModel.connectionState.setValue(ConnectionState.NETWORK_ERROR);
        return Unit.INSTANCE;
    }
}
