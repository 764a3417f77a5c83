/*
 * Holds the hitchhike history screen's views exactly as given: a FrameLayout root, the list, the
 * toolbar and a placeholder text. getRoot returns that root as a plain View, which is what the
 * screen attaches.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class HitchhikeHistoryBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView placeholder;

    public HitchhikeHistoryBinding(FrameLayout root, RecyclerView recyclerView, Toolbar toolbar, TextView placeholder) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.placeholder = placeholder;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
