package app.orders.flow;

import m0.q_2;

import n0.r_2;

import app.orders.ui.OrderListAdapter;

import app.orders.ui.OrderPagesAdapter;

import orders.model.OrderChange;

import orders.model.OrderItem;

import view.binding.OrdersLayoutBinding;

import ru.aldera.hivetaxidriverapp.ribs.maps.CommonMapView;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

/**
 * Refreshes one changed order row. Unlike insert and remove, tab counts are left as they are.
 */
public final class OrderChangedHandler extends s0.i implements z0.e {
    public Object event;
    public final OrdersView ordersView;

    public OrderChangedHandler(OrdersView ordersView, q0.e continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        OrderChangedHandler orderChangedHandler = new OrderChangedHandler(this.ordersView, completion);
        orderChangedHandler.event = obj;
        return orderChangedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OrderChangedHandler orderChangedHandler = (OrderChangedHandler) create((OrderChange) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        orderChangedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        OrderChange orderChange = (OrderChange) this.event;
        int i = OrdersView.DEFAULT_PAGE;
        OrdersView ordersView = this.ordersView;
        int i2 = orderChange.page;
        OrderPagesAdapter orderPagesAdapter = ordersView.pagerAdapter;
        OrderListAdapter orderListAdapter = (OrderListAdapter) r_2.Y(orderPagesAdapter.ordersAdapters, i2);
        if (orderListAdapter != null) {
            int i3 = orderChange.position;
            // Same range rule as insert: positions 0 through the item count notify, and anything
            // else is ignored.
            if (i3 >= 0 && orderListAdapter.getItemCount() >= i3) {
                orderListAdapter.notifyItemChanged(i3);
            }
            int page = orderChange.page;
            orderPagesAdapter.hideEmptyHint(page);
            if (page == 0) {
                OrderItem orderItem = orderChange.orderItem;
                long j = orderItem.id;
                CommonMapView commonMapView = ordersView.mapView;
                // The old marker is removed by id before re-adding, so the map holds one current
                // marker. With no map view, only the add runs.
                if (commonMapView != null) {
                    commonMapView.removeOrderMarker(j);
                }
                ordersView.addOrderMarker(orderItem);
                OrdersLayoutBinding ordersLayoutBinding = (OrdersLayoutBinding) ordersView.binding;
                // The fab reappears only on tab 0 while the overlay is not VISIBLE (0).
                if (ordersLayoutBinding.pager.getCurrentItem() == 0 && ordersLayoutBinding.overlayView.getVisibility() != 0) {
                    ordersLayoutBinding.fab.show();
                }
            }
        }
        return q_2.a;
    }
}
