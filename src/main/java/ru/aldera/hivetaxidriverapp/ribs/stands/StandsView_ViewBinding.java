/*
 * Puts the stand-list RecyclerView and the toolbar from the inflated layout into StandsView's
 * fields, and clears them again in unbind, which may run only once.
 */
package ru.aldera.hivetaxidriverapp.ribs.stands;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class StandsView_ViewBinding implements Unbinder {
  public StandsView target;

  @UiThread
  public StandsView_ViewBinding(StandsView target, View source) {
    this.target = target;

    // Both ids are required; a missing id or a wrong view class throws IllegalStateException
    // during construction.
    target.standsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_fragment_select_stand, "field 'standsRecycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_fragment_select_stand, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    StandsView target = this.target;
    // target also serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.standsRecycler = null;
    target.toolbar = null;
  }
}
