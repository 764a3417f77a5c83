/*
 * Keeps the home screen's state in MutableStateFlows and updates it from bus events. Each
 * @Subscribe handler starts one coroutine object in a scope with a SupervisorJob and the main
 * dispatcher, so the coroutines change the flows on the main thread. The static setters are the
 * way those coroutines write to the flows. Activation and order-processing flags come from
 * OrderManager through refreshState.
 */
package app.driver.viewmodel;

import com.squareup.otto.Subscribe;

import app.location.LocationSource;

import database.DatabaseHolder;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import orders.OrderManager;

import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnShiftEnded;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ActivationInfo;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet;
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged;
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewBad;
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood;
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexGetActive;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

import ru.aldera.hivetaxidriverapp.ribs.home.HomeRouter;

import state.ConnectionState;

import state.DriverBannerInfo;

import state.ReturnTripState;

import w9.DialogController;

/**
 * The home screen's state. Bus events are handled by the coroutines of this package, launched in
 * scope() on the main thread.
 */
public class DriverViewModel extends DialogController {
    public final HiveBus eventBus;
    public final OrderManager orderManager;
    public final DatabaseHolder databaseHolder;
    public final LocationSource locationProvider;

    public final MutableStateFlow<Boolean> activatedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Null until the first connection or location event sets it.
     */
    public final MutableStateFlow<ConnectionState> connectionState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Boolean> processingOrderState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> currentOrderVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Written only together with currentOrderVisible, through setCurrentOrder.
     */
    public final MutableStateFlow<Object> currentOrder = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Object> byTheWay = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<WS_ActivationInfo> activationInfo = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ReturnTripState> returnTripState = StateFlowKt.MutableStateFlow(null);
    /**
     * Null until the car options have been counted.
     */
    public final MutableStateFlow<Integer> enabledOptionsCount = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Integer> unreadNewsCount = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts as a default DriverBannerInfo rather than null.
     */
    public final MutableStateFlow<DriverBannerInfo> bannerInfo = StateFlowKt.MutableStateFlow(new DriverBannerInfo());
    // Ticks spent in NETWORK_ERROR; a new connection resets it.
    public int networkErrorCount;
    // The home screen's router, set when MainActivity builds the home screen.
    public HomeRouter router;

    /**
     * SupervisorJob keeps one failing handler from cancelling the scope or its other coroutines.
     * Uncaught exceptions go to ViewModelExceptionHandler, and the main dispatcher runs every
     * launched block on the main thread.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
            .plus(Dispatchers.getMain()).plus(new ViewModelExceptionHandler(this)));

    public DriverViewModel(HiveBus eventBus, OrderManager orderManager, DatabaseHolder databaseHolder,
                           LocationSource locationProvider) {
        this.eventBus = eventBus;
        this.orderManager = orderManager;
        this.databaseHolder = databaseHolder;
        this.locationProvider = locationProvider;
    }

    public CoroutineScope scope() {
        return scope;
    }

    public boolean isActivated() {
        // isOnline returns this same flag.
        return orderManager.isOnline.get();
    }

    public boolean isOnline() {
        return isActivated();
    }

    /**
     * The GPS coroutines call this before they change connectionState, so the two flags are fresh
     * when the state changes.
     */
    public void refreshState() {
        activatedState.setValue(isActivated());
        processingOrderState.setValue(orderManager.processingOrder);
    }

    public void updateByTheWay(Object byTheWay) {
        this.byTheWay.setValue(byTheWay);
    }

    /**
     * Counts the unread news off the main thread.
     */
    public void onStartup() {
        // Dispatchers.getIO replaces the scope's main dispatcher for this block only, so the news
        // query runs off the main thread.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> {
            unreadNewsCount.setValue((Integer) new NewsCountQuery(this, null).invoke(s, c));
            return Unit.INSTANCE;
        });
    }

    public static void setActivationInfo(DriverViewModel viewModel, WS_ActivationInfo info) {
        viewModel.activationInfo.setValue(info);
    }

    public static void setEnabledOptionsCount(DriverViewModel viewModel, Integer count) {
        viewModel.enabledOptionsCount.setValue(count);
    }

    public static void setCurrentOrder(DriverViewModel viewModel, Object order) {
        viewModel.currentOrder.setValue(order);
        // A null order hides the current-order panel, and any other value shows it.
        viewModel.currentOrderVisible.setValue(order != null);
    }

    private void launch(Function2<Object, Object, Object> block) {
        // EmptyCoroutineContext adds nothing, so the block inherits the scope's main dispatcher,
        // supervisor job and exception handler.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Subscribe
    public void onConnectionStateChanged(BusConnectionStateChanged event) {
        // launch calls create on the passed object, which builds a fresh instance bound to the
        // real completion; the null completion belongs only to this template.
        launch(new ConnectionStateCoroutine(event, this, null));
    }

    @Subscribe
    public void onLocationNewGood(BusLocationNewGood event) {
        launch(new GpsOkCoroutine(this, null));
    }

    @Subscribe
    public void onLocationNewBad(BusLocationNewBad event) {
        launch(new GpsErrorCoroutine(this, null));
    }

    /**
     * The order manager keeps the active plan, so the ticks re-apply it.
     */
    @Subscribe
    public void onPritaRexGetActive(BusPritaRexGetActive event) {
        // The write happens at once in the handler, while the launched coroutine runs later on the
        // main dispatcher.
        orderManager.activationInfo = event.ws_activationInfo;
        launch(new ActivationInfoCoroutine(event, this, null));
    }

    @Subscribe
    public void onCarOptionsGet(BusCarOptionsGet event) {
        launch(new EnabledOptionsCounter(event, this, null));
    }

    @Subscribe
    public void onShiftEnded(WSMethodOnShiftEnded event) {
        // The shift's end starts DriverResetCoroutine.
        launch(new DriverResetCoroutine(this, null));
    }
}
