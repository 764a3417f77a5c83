/*
 * Coroutine step that refreshes a single order row from a Pair of page index and row position. It
 * does not touch map markers, tab counts or empty hints. create stores the pair on a fresh copy,
 * and invoke runs it immediately.
 */
package app.orders.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.orders.ui.OrderListAdapter;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

public final class OrderItemChangedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final OrdersView ordersView;

    public OrderItemChangedHandler(OrdersView ordersView, Continuation continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OrderItemChangedHandler orderItemChangedHandler = new OrderItemChangedHandler(this.ordersView, completion);
        orderItemChangedHandler.event = obj;
        return orderItemChangedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OrderItemChangedHandler orderItemChangedHandler = (OrderItemChangedHandler) create((kotlin.Pair) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        orderItemChangedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        kotlin.Pair pair = (kotlin.Pair) this.event;
        // First is the page index and second is the row position; any Number type is accepted and
        // narrowed with intValue.
        int intValue = ((Number) pair.getFirst()).intValue();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        OrderListAdapter orderListAdapter = CollectionsKt.getOrNull(this.ordersView.pagerAdapter.adapters, intValue);
        // A missing adapter, a negative position or a position above the item count leaves the
        // list untouched.
        if (orderListAdapter != null && intValue2 >= 0 && orderListAdapter.getItemCount() >= intValue2) {
            orderListAdapter.notifyItemChanged(intValue2);
        }
        return Unit.INSTANCE;
    }
}
