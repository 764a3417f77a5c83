/*
 * Coroutine step that redraws the orders toolbar for each FilterTitle value, with null meaning no
 * filter. create stores the value on a fresh copy, and invoke runs it at once.
 */
package app.orders.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import kotlin.Unit;

import orders.model.FilterTitle;

import view.binding.OrdersLayoutBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

/**
 * Switches the toolbar between the default title and the filter panel, depending on whether a
 * FilterTitle arrives.
 */
public final class OrdersToolbarUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final OrdersView ordersView;

    public OrdersToolbarUpdate(OrdersView ordersView, Continuation continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OrdersToolbarUpdate ordersToolbarUpdate = new OrdersToolbarUpdate(this.ordersView, continuation);
        ordersToolbarUpdate.event = obj;
        return ordersToolbarUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // null passes this cast, so the no-filter branch below is reachable.
        OrdersToolbarUpdate ordersToolbarUpdate = (OrdersToolbarUpdate) create((FilterTitle) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ordersToolbarUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FilterTitle componentHolder = (FilterTitle) this.event;
        OrdersLayoutBinding ordersLayoutBinding = (OrdersLayoutBinding) this.ordersView.binding;
        // With no filter, the default title resource is restored and the filter panel is set to 8,
        // View.GONE.
        if (componentHolder == null) {
            ordersLayoutBinding.toolbar.setTitleRes(R.string.view_orders_toolbar_title);
            ordersLayoutBinding.filtersContainer.setVisibility(8);
        } else {
            // With a filter, the toolbar title is cleared and the panel is made visible (0) to
            // show the filter name and value instead.
            ordersLayoutBinding.toolbar.setTitleText("");
            ordersLayoutBinding.filtersContainer.setVisibility(0);
            // Formats the title followed by a bar, e.g. title "Night" gives "Night | "; a null
            // title gives "null | ".
            String title = String.format("%s | ", Arrays.copyOf(new Object[]{componentHolder.title}, 1));
            ordersLayoutBinding.filterName.setText(title);
            ordersLayoutBinding.filterValue.setText(componentHolder.subtitle);
        }
        return Unit.INSTANCE;
    }
}
