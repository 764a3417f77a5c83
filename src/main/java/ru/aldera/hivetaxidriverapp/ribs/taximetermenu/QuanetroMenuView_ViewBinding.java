/*
 * Looks up QuanetroMenuView's container and toolbar and routes two row clicks to its onAddAddress
 * and onShowOrderWorkInfo. unbind() detaches those listeners and may run only once per binding.
 */
package ru.aldera.hivetaxidriverapp.ribs.taximetermenu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

/**
 * Binds QuanetroMenuView's two fields and its two row clicks.
 */
public final class QuanetroMenuView_ViewBinding implements Unbinder {
  private QuanetroMenuView target;

  private View addAddressView;

  private View showOrderInfoView;

  @UiThread
  public QuanetroMenuView_ViewBinding(final QuanetroMenuView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so the layout must contain both views.
    target.contNameDisallowContractor = Utils.findRequiredViewAsType(source, R.id.cont_name_disallow_contractor, "field 'contNameDisallowContractor'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_taximiter_other_toolbar, "field 'toolbar'", Toolbar.class);
    addAddressView = Utils.findRequiredView(source, R.id.t_o_add_adress, "method 'onAddAddress'");
    // Butterknife's debouncing listener ignores clicks that come before the main thread's next
    // pass after an earlier debounced click, so a fast double tap runs the handler once.
    addAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddress();
      }
    });
    showOrderInfoView = Utils.findRequiredView(source, R.id.t_o_show_order_info, "method 'onShowOrderWorkInfo'");
    showOrderInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOrderWorkInfo();
      }
    });
  }

  @Override
  public void unbind() {
    QuanetroMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw. The target's contNameDisallowContractor
    // and toolbar fields keep their views.
    this.target = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;
    showOrderInfoView.setOnClickListener(null);
    showOrderInfoView = null;
  }
}
