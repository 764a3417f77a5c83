/*
 * Initialises the driver view model at start: it seeds the activation, connection,
 * processing-order and current-order state, clears activation info, sends the first socket
 * requests, calls onStartup and then subscribes TickCoroutine to the ticker in the launching
 * scope. Most seeded values depend on isActivated, so an inactive driver starts with no current
 * order and no by-the-way value.
 */
package app.driver.viewmodel;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import orders.OrderManager;

import state.ConnectionState;

import ticker.Ticker;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAccountGetBalance;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSCarOptionsGet;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPritaRexGetActive;

public final class DriverStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public DriverStartupCoroutine(DriverViewModel viewModel, Continuation completion2) {
        super(2, completion2);
        this.viewModel = viewModel;
    }

    public final DriverViewModel viewModel;
    
    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        final DriverStartupCoroutine startupCoroutine = new DriverStartupCoroutine(viewModel, completion);
        // The receiving CoroutineScope is kept so invokeSuspend can collect the ticker in it; the
        // tick subscription lives as long as that scope.
        startupCoroutine.scope = value;
        return startupCoroutine;
    }

    public Object scope;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DriverStartupCoroutine)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        this.viewModel.activatedState.setValue(this.viewModel.isActivated());

        // A missing last location gives GPS_ERROR, which ConnectionStateCoroutine keeps even when
        // the network reconnects.
        this.viewModel.connectionState.setValue((this.viewModel.locationProvider.getLastLocation().get() == null) ? ConnectionState.GPS_ERROR : ConnectionState.GPS_OK);
        final OrderManager orderManager = this.viewModel.orderManager;
        this.viewModel.processingOrderState.setValue(orderManager.processingOrder);
        DriverViewModel.setCurrentOrder(viewModel, this.viewModel.isActivated() ? orderManager.getCurrentOrder() : null);
        DriverViewModel.setActivationInfo(viewModel, null);
        this.viewModel.updateByTheWay(this.viewModel.isActivated() ? orderManager.byTheWay : null);
        // Balance is requested for every driver; active plans and car options only for an
        // activated one.
        WSAccountGetBalance.request();
        if (this.viewModel.isActivated()) {
            WSPritaRexGetActive.request();
            WSCarOptionsGet.request();
        }
        this.viewModel.onStartup();
        // Runs last, so ticks arrive only after the state above is seeded; each tick goes through
        // invoke, which makes a new TickCoroutine.
        FlowKt.launchIn(FlowKt.onEach(Ticker.ticks, new TickCoroutine(viewModel, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
