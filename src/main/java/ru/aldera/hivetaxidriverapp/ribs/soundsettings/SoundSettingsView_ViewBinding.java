/*
 * Connects SoundSettingsView to its inflated sound-settings layout. The constructor stores the
 * toolbar, the volume seek bar and its value label, seven per-event sound labels and an offer
 * switch in the view's fields. It then gives seven row containers a SoundSettingsClickListener.
 * All seven rows name the same handler, onClickMenuItemSound, and differ only in the index from 0
 * to 6 given to their listener. unbind undoes the work once: it releases the target, nulls the
 * fields and detaches all seven listeners.
 */
package ru.aldera.hivetaxidriverapp.ribs.soundsettings;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import me.yugtaxi.driver.R;

import soundsettings.SoundSettingsClickListener;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class SoundSettingsView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which makes any later unbind throw.
   */
  public SoundSettingsView target;

  /**
   * Row containers kept here so unbind can clear their listeners; none of them is stored on the
   * target.
   */
  public View newOrderView;

  public View preOrderView;

  public View setAutoView;

  public View changeOrderView;

  public View pushView;

  public View newsView;

  public View closeTariffView;

  @UiThread
  public SoundSettingsView_ViewBinding(SoundSettingsView target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException with the quoted description, so the layout must contain all of them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_view_sound_settings, "field 'toolbar'", Toolbar.class);
    target.volumeSlider = Utils.findRequiredViewAsType(source, R.id.sb_view_sound_settings_volume, "field 'volumeSlider'", AppCompatSeekBar.class);
    target.volumeValueTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_sound_settings_volume_value, "field 'volumeValueTextView'", AppCompatTextView.class);
    target.newOrderTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_sound_settings_new_order_value, "field 'newOrderTextView'", AppCompatTextView.class);
    target.preOrderTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_sound_settings_pre_order_value, "field 'preOrderTextView'", AppCompatTextView.class);
    target.setAutoTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_sound_settings_set_auto_value, "field 'setAutoTextView'", AppCompatTextView.class);
    target.thisOrderTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_sound_settings_this_order_value, "field 'thisOrderTextView'", AppCompatTextView.class);
    target.pushTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_sound_settings_push_value, "field 'pushTextView'", AppCompatTextView.class);
    target.newsTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_sound_settings_news_value, "field 'newsTextView'", AppCompatTextView.class);
    target.closeTariffTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_sound_settings_close_tariff_value, "field 'closeTariffTextView'", AppCompatTextView.class);
    target.offerSoundSwitch = Utils.findRequiredViewAsType(source, R.id.sb_view_sound_settings_offer, "field 'offerSoundSwitch'", SwitchButton.class);
    // Indexes 0 to 6 follow the binding order and are the only thing that tells the rows apart,
    // since all share onClickMenuItemSound; keep each index tied to its row when editing.
    view = Utils.findRequiredView(source, R.id.ll_view_sound_settings_new_order, "method 'onClickMenuItemSound'");
    newOrderView = view;
    view.setOnClickListener(new SoundSettingsClickListener(target, 0));
    // This row uses an rl_ id where the others use ll_. findRequiredView returns a plain View, so
    // any container type is accepted.
    view = Utils.findRequiredView(source, R.id.rl_view_sound_settings_pre_order, "method 'onClickMenuItemSound'");
    preOrderView = view;
    view.setOnClickListener(new SoundSettingsClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.ll_view_sound_settings_set_auto, "method 'onClickMenuItemSound'");
    setAutoView = view;
    view.setOnClickListener(new SoundSettingsClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.ll_view_sound_settings_change_order, "method 'onClickMenuItemSound'");
    changeOrderView = view;
    view.setOnClickListener(new SoundSettingsClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.ll_view_sound_settings_push, "method 'onClickMenuItemSound'");
    pushView = view;
    view.setOnClickListener(new SoundSettingsClickListener(target, 4));
    view = Utils.findRequiredView(source, R.id.ll_view_sound_settings_news, "method 'onClickMenuItemSound'");
    newsView = view;
    view.setOnClickListener(new SoundSettingsClickListener(target, 5));
    view = Utils.findRequiredView(source, R.id.ll_view_sound_settings_close_tariff, "method 'onClickMenuItemSound'");
    closeTariffView = view;
    view.setOnClickListener(new SoundSettingsClickListener(target, 6));
  }

  @Override
  public final void unbind() {
    SoundSettingsView target = this.target;
    // Throws on a repeated call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the layout be garbage-collected while SoundSettingsView itself
    // is still referenced.
    target.toolbar = null;
    target.volumeSlider = null;
    target.volumeValueTextView = null;
    target.newOrderTextView = null;
    target.preOrderTextView = null;
    target.setAutoTextView = null;
    target.thisOrderTextView = null;
    target.pushTextView = null;
    target.newsTextView = null;
    target.closeTariffTextView = null;
    target.offerSoundSwitch = null;

    // Each row's listener holds the target, so removing it breaks that reference; the calls assume
    // the constructor finished and set all seven fields.
    newOrderView.setOnClickListener(null);
    newOrderView = null;
    preOrderView.setOnClickListener(null);
    preOrderView = null;
    setAutoView.setOnClickListener(null);
    setAutoView = null;
    changeOrderView.setOnClickListener(null);
    changeOrderView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    closeTariffView.setOnClickListener(null);
    closeTariffView = null;
  }
}
