/*
 * Coroutine step run for each OrderChange that adds an order to the orders view. It locates the
 * page's list adapter and announces the insertion. If the list was showing its first row, it keeps
 * the list scrolled to the top. It then refreshes the page's tab count and empty hint, and for
 * page 0 adds the order's map marker and may show the sort button. Each event runs on a fresh copy
 * built by create.
 */
package app.orders.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.orders.ui.OrderListAdapter;

import app.orders.ui.OrderPagesAdapter;

import app.orders.model.OrderChange;

import view.binding.OrdersLayoutBinding;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

public final class OrderInsertedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final OrdersView ordersView;

    public OrderInsertedHandler(OrdersView ordersView, Continuation continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OrderInsertedHandler orderInsertedHandler = new OrderInsertedHandler(this.ordersView, completion);
        orderInsertedHandler.event = obj;
        return orderInsertedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OrderInsertedHandler orderInsertedHandler = (OrderInsertedHandler) create((OrderChange) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        orderInsertedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OrderChange orderChange = (OrderChange) this.event;
        OrdersView ordersView = this.ordersView;
        int i2 = orderChange.page;
        OrderPagesAdapter orderPagesAdapter = ordersView.pagerAdapter;
        // A page without an adapter yields null, and the whole update is skipped.
        OrderListAdapter orderListAdapter = CollectionsKt.getOrNull(orderPagesAdapter.adapters, i2);
        if (orderListAdapter != null) {
            int i3 = orderChange.position;
            // Positions 0 through the item count pass; e.g. with 3 items, positions 0 to 3 are
            // announced and 4 is skipped.
            if (i3 >= 0 && orderListAdapter.getItemCount() >= i3) {
                orderListAdapter.notifyItemInserted(i3);
                RecyclerView recyclerView = orderListAdapter.recyclerView;
                // With no attached recycler view the layout manager is null, and the scroll check
                // below fails.
                RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
                // When row 0 is the first visible row, scrolling back to 0 brings an item inserted
                // at the top into view instead of leaving it above the visible area.
                if ((layoutManager instanceof LinearLayoutManager) && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
            // The count is read after notifying, and the tab count is updated even when the
            // position was out of range.
            int itemCount = orderListAdapter.getItemCount();
            int page = orderChange.page;
            ordersView.setTabCount(page, itemCount);
            orderPagesAdapter.hideEmptyHint(page);
            if (page == 0) {
                // Unlike the change handler, this does not remove an existing marker before
                // adding.
                ordersView.addOrderMarker(orderChange.orderItem);
                OrdersLayoutBinding ordersLayoutBinding = (OrdersLayoutBinding) ordersView.binding;
                // 0 is View.VISIBLE: the sort button shows only on the first pager page while the
                // map is hidden.
                if (ordersLayoutBinding.viewPager.getCurrentItem() == 0 && ordersLayoutBinding.mapContainer.getVisibility() != 0) {
                    ordersLayoutBinding.sortButton.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
