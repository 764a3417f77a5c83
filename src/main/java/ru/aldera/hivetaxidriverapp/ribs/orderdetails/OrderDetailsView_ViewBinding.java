/*
 * Binds an OrderDetailsView to its layout: the constructor finds the toolbar, the address list
 * container, the comment block and its divider by id and assigns them to the target's fields, and
 * unbind nulls those fields. A missing or mistyped view fails at bind time.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderdetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class OrderDetailsView_ViewBinding implements Unbinder {
    public OrderDetailsView target;

    @UiThread
    public OrderDetailsView_ViewBinding(OrderDetailsView target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_order_details_toolbar, "field 'toolbar'", Toolbar.class);
        target.orderInfoAddressList = Utils.findRequiredViewAsType(source, R.id.order_info_address_list, "field 'orderInfoAddressList'", LinearLayout.class);
        target.orderLayoutInfoComment = Utils.findRequiredViewAsType(source, R.id.order_layout_info_comment, "field 'orderLayoutInfoComment'", LinearLayout.class);
        // The divider is looked up without a type check because only plain View behavior is
        // needed.
        target.divider = Utils.findRequiredView(source, R.id.order_layout_info_comment_divider, "field 'divider'");
    }

    @Override
    public final void unbind() {
        OrderDetailsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's own reference is cleared before the fields, so a second unbind call hits
        // the null check and throws.
        this.target = null;

        target.toolbar = null;
        target.orderInfoAddressList = null;
        target.orderLayoutInfoComment = null;
        target.divider = null;
    }
}
