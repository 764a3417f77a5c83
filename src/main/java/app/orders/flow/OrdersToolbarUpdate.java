package app.orders.flow;

import java.util.Arrays;

import m0.q_2;

import orders.model.ComponentHolder;

import view.binding.OrdersLayoutBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;

/**
 * Switches the toolbar between the default title and the filter panel, depending on whether a
 * ComponentHolder arrives.
 */
public final class OrdersToolbarUpdate extends s0.i implements z0.e {
    public Object event;
    public final OrdersView ordersView;

    public OrdersToolbarUpdate(OrdersView ordersView, q0.e continuation) {
        super(2, continuation);
        this.ordersView = ordersView;
    }

    @Override
    public final q0.e create(Object obj, q0.e continuation) {
        OrdersToolbarUpdate ordersToolbarUpdate = new OrdersToolbarUpdate(this.ordersView, continuation);
        ordersToolbarUpdate.event = obj;
        return ordersToolbarUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OrdersToolbarUpdate ordersToolbarUpdate = (OrdersToolbarUpdate) create((ComponentHolder) obj, (q0.e) continuation);
        q_2 unit = q_2.a;
        ordersToolbarUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        m2.l.w(obj);
        ComponentHolder componentHolder = (ComponentHolder) this.event;
        int i = OrdersView.DEFAULT_PAGE;
        OrdersLayoutBinding ordersLayoutBinding = (OrdersLayoutBinding) this.ordersView.binding;
        // Null restores the default title and hides the panel (8 is View.GONE).
        if (componentHolder == null) {
            ordersLayoutBinding.toolbar.setTitleRes(R.string.view_orders_toolbar_title);
            ordersLayoutBinding.filterPanel.setVisibility(8);
        } else {
            // Cleared so the filter panel, not the toolbar, carries the title.
            ordersLayoutBinding.toolbar.setTitleText("");
            ordersLayoutBinding.filterPanel.setVisibility(0);
            // A title "Night" becomes "Night | ", with the subtitle shown after it in filterValue.
            String title = String.format("%s | ", Arrays.copyOf(new Object[]{componentHolder.title}, 1));
            ordersLayoutBinding.filterName.setText(title);
            ordersLayoutBinding.filterValue.setText(componentHolder.subtitle);
        }
        return q_2.a;
    }
}
