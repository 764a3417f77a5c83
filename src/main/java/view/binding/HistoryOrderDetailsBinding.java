/*
 * Either inflates the order details layout and picks out its route RecyclerView, or, through the
 * public constructor, wraps views the caller already holds.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.yugtaxi.driver.R;

public final class HistoryOrderDetailsBinding implements ViewBinding {
    public final View root;
    public final RecyclerView routeList;

    public HistoryOrderDetailsBinding(View root, RecyclerView routeList) {
        this.root = root;
        this.routeList = routeList;
    }

    public static HistoryOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater adds the view to parent and returns parent, not
        // the inflated root. In that case the findViewById below searches the whole parent.
        View view = inflater.inflate(R.layout.view_history_order_details, parent, attachToParent);
        return new HistoryOrderDetailsBinding(view, view.findViewById(R.id.rv_view_history_order_details_route));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
