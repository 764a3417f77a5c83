/*
 * Keeps a support screen's root, list and toolbar as passed in. Note that the list comes before
 * the toolbar in the constructor. getRoot returns the root layout.
 */
package view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class SupportBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvSupport;
    public final Toolbar toolbar;

    public SupportBinding(LinearLayout root, RecyclerView rvSupport, Toolbar toolbar) {
        this.root = root;
        this.rvSupport = rvSupport;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
