/*
 * Coroutine step run for each OrderChange that marks an order as updated in the orders view. It
 * finds the list adapter for the event's page, refreshes the row at the event's position and hides
 * that page's empty hint. On page 0 it also replaces the order's map marker and may reveal the
 * sort button. create makes a fresh copy holding the event and invoke runs it at once, so no state
 * carries between events.
 */
package app.orders.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.orders.ui.OrderListAdapter;

import app.orders.ui.OrderPagesAdapter;

import app.orders.model.OrderChange;

import app.orders.model.OrderItem;

import view.binding.OrdersLayoutBinding;

import ru.aldera.hivetaxidriverapp.ribs.maps.CommonMapView;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

public final class OrderChangedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the OrderChange for one run.
     */
    public Object event;
    public final OrdersView ordersView;

    public OrderChangedHandler(OrdersView ordersView, Continuation continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OrderChangedHandler orderChangedHandler = new OrderChangedHandler(this.ordersView, completion);
        orderChangedHandler.event = obj;
        return orderChangedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call works on a new copy, so one event's run never sees another event's data.
        OrderChangedHandler orderChangedHandler = (OrderChangedHandler) create((OrderChange) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        orderChangedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj is a failed Result; invoke always passes Unit, so this never throws
        // here.
        ResultKt.throwOnFailure(obj);
        OrderChange orderChange = (OrderChange) this.event;
        OrdersView ordersView = this.ordersView;
        int i2 = orderChange.page;
        OrderPagesAdapter orderPagesAdapter = ordersView.pagerAdapter;
        // getOrNull yields null for a page with no adapter, e.g. page 3 when there are two
        // adapters, and then nothing at all is updated.
        OrderListAdapter orderListAdapter = CollectionsKt.getOrNull(orderPagesAdapter.adapters, i2);
        if (orderListAdapter != null) {
            int i3 = orderChange.position;
            // Negative positions are skipped, as are positions above the item count.
            if (i3 >= 0 && orderListAdapter.getItemCount() >= i3) {
                orderListAdapter.notifyItemChanged(i3);
            }
            int page = orderChange.page;
            orderPagesAdapter.hideEmptyHint(page);
            if (page == 0) {
                OrderItem orderItem = orderChange.orderItem;
                long j = orderItem.id;
                CommonMapView commonMapView = ordersView.mapView;
                // Removes any existing marker with this order id before addOrderMarker adds one
                // for the updated item; with no map view only the add runs.
                if (commonMapView != null) {
                    commonMapView.removeOrderMarker(j);
                }
                ordersView.addOrderMarker(orderItem);
                OrdersLayoutBinding ordersLayoutBinding = (OrdersLayoutBinding) ordersView.binding;
                // 0 is View.VISIBLE: the sort button is shown only when the first pager page is
                // current and the map container is not visible.
                if (ordersLayoutBinding.viewPager.getCurrentItem() == 0 && ordersLayoutBinding.mapContainer.getVisibility() != 0) {
                    ordersLayoutBinding.sortButton.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
