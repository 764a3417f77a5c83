/*
 * Coroutine step run for each OrderChange that removes an order from the orders view. It announces
 * the removal to the page's list adapter, drops the order's map marker and updates the tab count.
 * When the page has no items left, it shows that page's empty state and, for page 0, hides the
 * sort button. create stores each event on a fresh copy that invoke runs immediately.
 */
package app.orders.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.orders.ui.OrderListAdapter;

import app.orders.ui.OrderPagesAdapter;

import app.orders.model.OrderChange;

import view.binding.OrdersLayoutBinding;

import ru.aldera.hivetaxidriverapp.ribs.maps.CommonMapView;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

import ru.aldera.hivetaxidriverapp.ribs.orders.view.OrdersListView;

public final class OrderRemovedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final OrdersView ordersView;

    public OrderRemovedHandler(OrdersView ordersView, Continuation continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OrderRemovedHandler orderRemovedHandler = new OrderRemovedHandler(this.ordersView, completion);
        orderRemovedHandler.event = obj;
        return orderRemovedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OrderRemovedHandler orderRemovedHandler = (OrderRemovedHandler) create((OrderChange) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        orderRemovedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OrderChange orderChange = (OrderChange) this.event;
        OrdersView ordersView = this.ordersView;
        int i2 = orderChange.page;
        OrderPagesAdapter orderPagesAdapter = ordersView.pagerAdapter;
        // No adapter for the page means nothing is updated, including the map marker.
        OrderListAdapter orderListAdapter = CollectionsKt.getOrNull(orderPagesAdapter.adapters, i2);
        if (orderListAdapter != null) {
            int i3 = orderChange.position;
            // A negative position or one above the item count skips only the list notification;
            // the steps below still run.
            if (i3 >= 0 && orderListAdapter.getItemCount() >= i3) {
                orderListAdapter.notifyItemRemoved(i3);
            }
            // The marker is removed for any page, not just page 0, whenever the map view exists.
            long j = orderChange.orderItem.id;
            CommonMapView commonMapView = ordersView.mapView;
            if (commonMapView != null) {
                commonMapView.removeOrderMarker(j);
            }
            int itemCount = orderListAdapter.getItemCount();
            int page = orderChange.page;
            ordersView.setTabCount(page, itemCount);
            // An empty list triggers the empty-state and sort-button steps; e.g. removing the only
            // order on page 0 does both.
            if (orderListAdapter.getItemCount() == 0) {
                RecyclerView recyclerView = orderPagesAdapter.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The child at index page of the pager's layout manager receives the empty
                    // state along with the first driverPlanExist flag; a missing recycler view or
                    // layout manager skips this.
                    View childAt = layoutManager == null ? null : layoutManager.getChildAt(page);
                    if (childAt instanceof OrdersListView) {
                        ((OrdersListView) childAt).updateEmptyState(page, orderPagesAdapter.driverPlanExist[0]);
                    }
                }
                // The sort button is hidden only when page 0 becomes empty.
                if (page == 0) {
                    ((OrdersLayoutBinding) ordersView.binding).sortButton.hide();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
