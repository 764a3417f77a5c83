package app.orders.flow;

import m0.q_2;

import orders.model.GpsStatus;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

/**
 * Receives GpsStatus events for the orders view.
 */
public final class OrderFilterHandler extends s0.i implements z0.e {
    public Object event;
    public final OrdersView ordersView;

    public OrderFilterHandler(OrdersView ordersView, q0.e continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        OrderFilterHandler orderFilterHandler = new OrderFilterHandler(this.ordersView, completion);
        orderFilterHandler.event = obj;
        return orderFilterHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each event runs on a fresh instance holding it. The body reads the status and returns
        // unit.
        OrderFilterHandler orderFilterHandler = (OrderFilterHandler) create((GpsStatus) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        orderFilterHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        GpsStatus gpsStatus = (GpsStatus) this.event;
        int i = OrdersView.DEFAULT_PAGE;
        return q_2.a;
    }
}
