/*
 * Keeps a screen's root, toolbar and plans list, passed in by the caller. getRoot returns the root
 * so the screen can be attached as one view.
 */
package view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class PritaRexBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView plans;

    public PritaRexBinding(View root, Toolbar toolbar, RecyclerView plans) {
        this.root = root;
        this.toolbar = toolbar;
        this.plans = plans;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
