package app.orders.flow;

import m0.q_2;

import n0.r_2;

import app.orders.ui.OrderListAdapter;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

/**
 * Rebinds a single row given as a page and position pair.
 */
public final class OrderItemChangedHandler extends s0.i implements z0.e {
    public Object event;
    public final OrdersView ordersView;

    public OrderItemChangedHandler(OrdersView ordersView, q0.e continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        OrderItemChangedHandler orderItemChangedHandler = new OrderItemChangedHandler(this.ordersView, completion);
        orderItemChangedHandler.event = obj;
        return orderItemChangedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OrderItemChangedHandler orderItemChangedHandler = (OrderItemChangedHandler) create((m0.i) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        orderItemChangedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        m0.i pair = (m0.i) this.event;
        // The pair's first value is the page and the second the row position, both read as
        // Numbers.
        int intValue = ((Number) pair.a).intValue();
        int intValue2 = ((Number) pair.b).intValue();
        OrderListAdapter orderListAdapter = (OrderListAdapter) r_2.Y(this.ordersView.pagerAdapter.ordersAdapters, intValue);
        // Skipped when the page has no adapter, or the position is negative or above the item
        // count.
        if (orderListAdapter != null && intValue2 >= 0 && orderListAdapter.getItemCount() >= intValue2) {
            orderListAdapter.notifyItemChanged(intValue2);
        }
        return q_2.a;
    }
}
