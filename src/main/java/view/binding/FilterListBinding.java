/*
 * bind finds the toolbar, the enable switch and the list container by id under the given root,
 * once per call. The list is a plain LinearLayout rather than a RecyclerView, so it has no adapter
 * of its own. An id missing from the layout leaves its field null.
 */
package view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

/**
 * The filter list: the switch that turns the filter on, then one row per template.
 */
public final class FilterListBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final SwitchButton enabledSwitch;
    public final LinearLayout list;

    private FilterListBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar_view_filter_list);
        enabledSwitch = root.findViewById(R.id.sb_view_filter_list_enabled);
        list = root.findViewById(R.id.ll_view_filter_list);
    }

    public static FilterListBinding bind(View root) {
        return new FilterListBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
