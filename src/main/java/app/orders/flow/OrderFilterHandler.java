/*
 * Coroutine step that sets the orders view's bad-location bar from each incoming GpsStatus; create
 * copies the step with the status, and invoke runs it straight away.
 */
package app.orders.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.orders.model.GpsStatus;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

/**
 * Receives GpsStatus events for the orders view: the bad-location bar follows them.
 */
public final class OrderFilterHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The GpsStatus for this run, set only in create.
     */
    public Object event;
    public final OrdersView ordersView;

    public OrderFilterHandler(OrdersView ordersView, Continuation continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OrderFilterHandler orderFilterHandler = new OrderFilterHandler(this.ordersView, completion);
        orderFilterHandler.event = obj;
        return orderFilterHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A null status passes the cast and, not being GPS_ERROR, hides the bar.
        OrderFilterHandler orderFilterHandler = (OrderFilterHandler) create((GpsStatus) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        orderFilterHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result; the Unit passed by invoke never fails.
        ResultKt.throwOnFailure(obj);
        GpsStatus gpsStatus = (GpsStatus) this.event;
        // The bad-location bar shows while there is no good fix (8 is View.GONE).
        this.ordersView.binding.badLocationContainer.setVisibility(gpsStatus == GpsStatus.GPS_ERROR ? 0 : 8);
        return Unit.INSTANCE;
    }
}
