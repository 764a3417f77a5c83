package app.orders.flow;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import m0.q_2;

import n0.r_2;

import app.orders.ui.OrderListAdapter;

import app.orders.ui.OrderPagesAdapter;

import orders.model.OrderChange;

import view.binding.OrdersLayoutBinding;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

/**
 * Applies one inserted order to its page's list, tab count and empty hint. On page 0 it also
 * updates the map and the fab.
 */
public final class OrderInsertedHandler extends s0.i implements z0.e {
    public Object event;
    public final OrdersView ordersView;

    public OrderInsertedHandler(OrdersView ordersView, q0.e continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        OrderInsertedHandler orderInsertedHandler = new OrderInsertedHandler(this.ordersView, completion);
        orderInsertedHandler.event = obj;
        return orderInsertedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OrderInsertedHandler orderInsertedHandler = (OrderInsertedHandler) create((OrderChange) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        orderInsertedHandler.invokeSuspend(unit);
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
        // A null result means no list adapter for that page, and the whole event is skipped.
        OrderListAdapter orderListAdapter = (OrderListAdapter) r_2.Y(orderPagesAdapter.ordersAdapters, i2);
        if (orderListAdapter != null) {
            int i3 = orderChange.position;
            // Positions from 0 up to the current item count pass. Others skip the notify, but the
            // count and hint below still update.
            if (i3 >= 0 && orderListAdapter.getItemCount() >= i3) {
                orderListAdapter.notifyItemInserted(i3);
                RecyclerView recyclerView = orderListAdapter.recyclerView;
                RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
                // A user already at the top is kept there, so an order inserted at 0 shows instead
                // of landing above the viewport.
                if ((layoutManager instanceof LinearLayoutManager) && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
            int itemCount = orderListAdapter.getItemCount();
            int page = orderChange.page;
            ordersView.updateTabCount(page, itemCount);
            orderPagesAdapter.hideEmptyHint(page);
            // Markers and the fab are handled for page 0 only.
            if (page == 0) {
                ordersView.addOrderMarker(orderChange.orderItem);
                OrdersLayoutBinding ordersLayoutBinding = (OrdersLayoutBinding) ordersView.binding;
                // 0 is View.VISIBLE. The fab shows only on the first tab while the overlay is not
                // visible.
                if (ordersLayoutBinding.pager.getCurrentItem() == 0 && ordersLayoutBinding.overlayView.getVisibility() != 0) {
                    ordersLayoutBinding.fab.show();
                }
            }
        }
        return q_2.a;
    }
}
