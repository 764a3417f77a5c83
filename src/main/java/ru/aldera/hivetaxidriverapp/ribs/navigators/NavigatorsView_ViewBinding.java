/*
 * Binds a NavigatorsView to its inflated layout: the constructor looks up the toolbar and the
 * recycler view by id in the source view and stores them on the target, and unbind clears both
 * references. Each binding instance can be unbound once; a second call throws.
 */
package ru.aldera.hivetaxidriverapp.ribs.navigators;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class NavigatorsView_ViewBinding implements Unbinder {
    public NavigatorsView target;

    @UiThread
    public NavigatorsView_ViewBinding(NavigatorsView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout change shows up here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_view_navigator_apps, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_view_navigator_apps, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        NavigatorsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
