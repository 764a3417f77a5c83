/*
 * Holds the options screen's views exactly as passed in: the LinearLayout root, the toolbar and
 * the list. getRoot hands back that root as a plain View for the screen to attach.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class OptionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public OptionsBinding(LinearLayout root, Toolbar toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
