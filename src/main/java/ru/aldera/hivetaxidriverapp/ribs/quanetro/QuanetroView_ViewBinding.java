/*
 * Looks up the taximeter screen's views in an inflated layout, stores them in QuanetroView's
 * fields, then gives six clickable views a QuanetroClickListener. The constructor does every
 * lookup in one pass on the UI thread. unbind undoes this: it drops the target, nulls every field
 * it filled and detaches each listener. The six View fields on this class exist so unbind can
 * reach the clicked views, including three that have no field on the target. unbind works only
 * once per binding.
 */
package ru.aldera.hivetaxidriverapp.ribs.quanetro;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.ConnectionStateView;
import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

import quanetro.QuanetroClickListener;

/**
 * Binds QuanetroView's fields and six click handlers. Every id is required, so a layout missing
 * any of them fails at construction.
 */
public final class QuanetroView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how unbind detects a
   * repeated call.
   */
  public QuanetroView target;

  /**
   * Each of these six fields keeps a clickable view so unbind can remove its listener; contRelView
   * mirrors target.contRel, while the finish, navi and menu views are held only here.
   */
  public View contRelView;

  public View idleButtonView;

  public View exemptButtonView;

  public View finishButtonView;

  public View naviButtonView;

  public View menuView;

  @UiThread
  public QuanetroView_ViewBinding(QuanetroView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // absent or the view has another class, so one failure stops all the binding after it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_taximiter, "field 'toolbar'", Toolbar.class);
    target.bonusCont = Utils.findRequiredView(source, R.id.tt_bonus_cont, "field 'bonusCont'");
    target.bonusValue = Utils.findRequiredViewAsType(source, R.id.tt_bonus_value, "field 'bonusValue'", TextView.class);
    target.shortName = Utils.findRequiredViewAsType(source, R.id.tt_short_name, "field 'shortName'", TextView.class);
    target.timeRoute = Utils.findRequiredViewAsType(source, R.id.tt_time_route, "field 'timeRoute'", TextView.class);
    // contRel stays a plain View, so no cast is needed; the same view is kept in contRelView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cont_rel, "field 'contRel' and method 'onContRel'");
    target.contRel = view;
    contRelView = view;
    // Each listener gets the target and a distinct index from 0 to 5, in the same order as the
    // method names in the description strings: onContRel 0, onIdleButtonClicked 1, onExemptClicked
    // 2, onFinishClicked 3, onNaviClicked 4, onMenuClicked 5.
    view.setOnClickListener(new QuanetroClickListener(target, 0));
    target.adressStart = Utils.findRequiredViewAsType(source, R.id.adress_start, "field 'adressStart'", TextView.class);
    target.kmRoute = Utils.findRequiredViewAsType(source, R.id.tt_km_route, "field 'kmRoute'", TextView.class);
    target.speedRoute = Utils.findRequiredViewAsType(source, R.id.tt_speede_route, "field 'speedRoute'", TextView.class);
    target.rub = Utils.findRequiredViewAsType(source, R.id.tt_rub, "field 'rub'", TextView.class);
    target.buttonStatusIdle = Utils.findRequiredViewAsType(source, R.id.tt_button_ic_status, "field 'buttonStatusIdle'", ImageView.class);
    // The view is first found untyped, so the description can name both the field and
    // onIdleButtonClicked. castView then checks that it is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.tt_button_idle, "field 'buttonIdle' and method 'onIdleButtonClicked'");
    target.buttonIdle = Utils.castView(view, R.id.tt_button_idle, "field 'buttonIdle'", LinearLayout.class);
    idleButtonView = view;
    view.setOnClickListener(new QuanetroClickListener(target, 1));
    target.ttIdleTimeOnValue = Utils.findRequiredViewAsType(source, R.id.tt_idle_time_value, "field 'ttIdleTimeOnValue'", TextView.class);
    target.ttIdleTime = Utils.findRequiredViewAsType(source, R.id.tt_idle_time, "field 'ttIdleTime'", TextView.class);
    target.textTipeCost = Utils.findRequiredViewAsType(source, R.id.tt_text_tipe_cost, "field 'textTipeCost'", TextView.class);
    target.contTipeCost = Utils.findRequiredView(source, R.id.tt_cont_tipe_cost, "field 'contTipeCost'");
    target.iconTipeCost = Utils.findRequiredViewAsType(source, R.id.tt_icon_tipe_cost, "field 'iconTipeCost'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tt_button_exempt, "field 'buttonExempt' and method 'onExemptClicked'");
    target.buttonExempt = Utils.castView(view, R.id.tt_button_exempt, "field 'buttonExempt'", LinearLayout.class);
    exemptButtonView = view;
    view.setOnClickListener(new QuanetroClickListener(target, 2));
    target.infoWait = Utils.findRequiredViewAsType(source, R.id.tt_info_wait, "field 'infoWait'", TextView.class);
    target.icTimeRoute = Utils.findRequiredView(source, R.id.tt_ic_time_route, "field 'icTimeRoute'");
    target.vConnectionState = Utils.findRequiredViewAsType(source, R.id.iv_fragment_quanetro_gps, "field 'vConnectionState'", ConnectionStateView.class);
    target.chatButtonFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_view_quanetro_chat_icon_layout, "field 'chatButtonFrameLayout'", FrameLayout.class);
    target.chatImageView = Utils.findRequiredViewAsType(source, R.id.iv_view_quanetro_chat, "field 'chatImageView'", AppCompatImageView.class);
    target.chatBadgeImageView = Utils.findRequiredViewAsType(source, R.id.iv_view_quanetro_chat_badge, "field 'chatBadgeImageView'", AppCompatImageView.class);
    // The finish, navigation and menu views are bound only for clicks, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tt_button_finish, "method 'onFinishClicked'");
    finishButtonView = view;
    view.setOnClickListener(new QuanetroClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.tt_button_navi, "method 'onNaviClicked'");
    naviButtonView = view;
    view.setOnClickListener(new QuanetroClickListener(target, 4));
    view = Utils.findRequiredView(source, R.id.tt_menu, "method 'onMenuClicked'");
    menuView = view;
    view.setOnClickListener(new QuanetroClickListener(target, 5));
  }

  @Override
  public final void unbind() {
    QuanetroView target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field nulled before any clearing, so the binding
    // counts as spent once this line runs.
    this.target = null;

    // Nulling the fields lets the views be garbage-collected even while the QuanetroView object
    // lives on.
    target.toolbar = null;
    target.bonusCont = null;
    target.bonusValue = null;
    target.shortName = null;
    target.timeRoute = null;
    target.contRel = null;
    target.adressStart = null;
    target.kmRoute = null;
    target.speedRoute = null;
    target.rub = null;
    target.buttonStatusIdle = null;
    target.buttonIdle = null;
    target.ttIdleTimeOnValue = null;
    target.ttIdleTime = null;
    target.textTipeCost = null;
    target.contTipeCost = null;
    target.iconTipeCost = null;
    target.buttonExempt = null;
    target.infoWait = null;
    target.icTimeRoute = null;
    target.vConnectionState = null;
    target.chatButtonFrameLayout = null;
    target.chatImageView = null;
    target.chatBadgeImageView = null;

    // Each QuanetroClickListener holds the target, so removing it breaks the link from view to
    // target. These calls assume the constructor set all six fields.
    contRelView.setOnClickListener(null);
    contRelView = null;
    idleButtonView.setOnClickListener(null);
    idleButtonView = null;
    exemptButtonView.setOnClickListener(null);
    exemptButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    naviButtonView.setOnClickListener(null);
    naviButtonView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
