/*
 * Holds a list screen's views as passed in: a coordinator root, a frame named for loading, the
 * list and a toolbar. Note that the loading field is a FrameLayout, not a ProgressBar. getRoot
 * returns the coordinator root.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class ViewGeolistBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final FrameLayout pbGeolistLoading;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ViewGeolistBinding(CoordinatorLayout root, FrameLayout pbGeolistLoading, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.pbGeolistLoading = pbGeolistLoading;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
