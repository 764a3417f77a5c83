/*
 * Inflates the cars layout without attaching it and binds its root together with the required
 * inner LinearLayout, failing as soon as that child id is absent from the inflated tree.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.yugtaxi.driver.R;

public final class CarsListBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout list;

    public CarsListBinding(LinearLayout root, LinearLayout list) {
        this.root = root;
        this.list = list;
    }

    public static CarsListBinding inflate(LayoutInflater layoutInflater, ViewGroup container) {

        // With attachToRoot false the caller adds the view itself, while container still supplies
        // layout parameters.
        View root = layoutInflater.inflate(R.layout.view_cars, container, false);
        LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_cars_list);
        // A layout without the list child raises NullPointerException naming the missing resource
        // id.
        if (list == null) {
            String missingId = root.getResources().getResourceName(R.id.ll_cars_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CarsListBinding((LinearLayout) root, list);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
