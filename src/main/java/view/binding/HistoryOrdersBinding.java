/*
 * Inflates the history orders layout and picks out its toolbar and RecyclerView. The public
 * constructor instead wraps views the caller already holds, with no lookup.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class HistoryOrdersBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public HistoryOrdersBinding(LinearLayout root, Toolbar toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public static HistoryOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_history_orders, parent, attachToParent);
        // The cast assumes inflate returned the layout's LinearLayout root. With attachToParent
        // true, inflate returns parent instead, so parent must then be a LinearLayout or this
        // throws ClassCastException.
        return new HistoryOrdersBinding((LinearLayout) view, view.findViewById(R.id.tb_view_history_orders),
                view.findViewById(R.id.rv_view_history_orders));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
