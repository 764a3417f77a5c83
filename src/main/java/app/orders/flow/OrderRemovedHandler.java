package app.orders.flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import m0.q_2;

import n0.r_2;

import app.orders.ui.OrderListAdapter;

import app.orders.ui.OrderPagesAdapter;

import orders.model.OrderChange;

import view.binding.OrdersLayoutBinding;

import ru.aldera.hivetaxidriverapp.ribs.maps.CommonMapView;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

import ru.aldera.hivetaxidriverapp.ribs.orders.view.OrdersListView;

/**
 * Removes one order from its page's list and from the map, then updates counts. When the page
 * empties, it also updates the empty state and fab.
 */
public final class OrderRemovedHandler extends s0.i implements z0.e {
    public Object event;
    public final OrdersView ordersView;

    public OrderRemovedHandler(OrdersView ordersView, q0.e continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final q0.e create(Object obj, q0.e completion) {
        OrderRemovedHandler orderRemovedHandler = new OrderRemovedHandler(this.ordersView, completion);
        orderRemovedHandler.event = obj;
        return orderRemovedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OrderRemovedHandler orderRemovedHandler = (OrderRemovedHandler) create((OrderChange) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        orderRemovedHandler.invokeSuspend(unit);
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
            if (i3 >= 0 && orderListAdapter.getItemCount() >= i3) {
                orderListAdapter.notifyItemRemoved(i3);
            }
            // The marker is removed whatever the page. Insert and change touch markers only on
            // page 0.
            long j = orderChange.orderItem.id;
            CommonMapView commonMapView = ordersView.mapView;
            if (commonMapView != null) {
                commonMapView.removeOrderMarker(j);
            }
            int itemCount = orderListAdapter.getItemCount();
            int page = orderChange.page;
            ordersView.updateTabCount(page, itemCount);
            // Empty-state work runs only once the list reaches zero items.
            if (orderListAdapter.getItemCount() == 0) {
                RecyclerView recyclerView = orderPagesAdapter.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // getChildAt takes an index among attached children, so this finds the page
                    // view only when that index equals the page. Otherwise the instanceof check
                    // skips it.
                    View childAt = layoutManager == null ? null : layoutManager.getChildAt(page);
                    if (childAt instanceof OrdersListView) {
                        ((OrdersListView) childAt).updateEmptyState(page, orderPagesAdapter.driverPlanExist[0]);
                    }
                }
                // An emptied first page also hides the fab.
                if (page == 0) {
                    ((OrdersLayoutBinding) ordersView.binding).fab.hide();
                }
            }
        }
        return q_2.a;
    }
}
