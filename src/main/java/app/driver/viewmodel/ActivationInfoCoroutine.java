/*
 * Reacts to an activation-info event from plansBus. When the event carries activation info, it
 * requests balance, car options and tariffs over the socket, stores the info on the view model,
 * refreshes its state and applies the order manager's by-the-way value again. Return-trip data is
 * then requested only if the info enables it; otherwise returnTripState is set to DISABLED.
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

import state.ReturnTripState;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAccountGetBalance;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSCarOptionsGet;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrdersGetTariffs;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSReturnTripGet;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexGetActive;

public final class ActivationInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ActivationInfoCoroutine(BusPritaRexGetActive plansBus, DriverViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.plansBus = plansBus;
        this.viewModel = viewModel;
    }

    public final BusPritaRexGetActive plansBus;
    public final DriverViewModel viewModel;

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ActivationInfoCoroutine(plansBus, viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ActivationInfoCoroutine)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // A null payload sends no request and leaves all view-model state untouched; the coroutine
        // just completes.
        if (this.plansBus.ws_activationInfo != null) {
            WSAccountGetBalance.request();
            WSCarOptionsGet.request();
            WSOrdersGetTariffs.request();
            DriverViewModel.setActivationInfo(viewModel, this.plansBus.ws_activationInfo);
            this.viewModel.refreshState();
            this.viewModel.updateByTheWay(this.viewModel.orderManager.byTheWay);
            // When the return trip is enabled, returnTripState is not touched here and only the
            // request is sent.
            if (this.plansBus.ws_activationInfo.isReturnTripEnabled()) {
                WSReturnTripGet.request();
            } else {
                this.viewModel.returnTripState.setValue(ReturnTripState.DISABLED);
            }
        }
        return Unit.INSTANCE;
    }
}
