/*
 * Finds an orders screen's children by id from one root in a single pass and keeps them as final
 * fields. These are a toolbar, three tabs each made of a frame, icon and count, a map button,
 * location and filter containers with a filter name and value, a pager, a map frame and a sort
 * button. Callers get an instance only through bind, which wraps the private constructor.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class OrdersLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final FrameLayout tab1;
    public final ImageView tab1Icon;
    public final TextView tab1Count;
    public final FrameLayout tab2;
    public final ImageView tab2Icon;
    public final TextView tab2Count;
    public final FrameLayout tab3;
    public final ImageView tab3Icon;
    public final TextView tab3Count;
    public final ImageView mapButton;
    public final FrameLayout badLocationContainer;
    public final FrameLayout filtersContainer;
    public final TextView filterName;
    public final TextView filterValue;
    public final LinearLayout standPlacement;
    public final ViewPager2 viewPager;
    public final FrameLayout mapContainer;
    public final FloatingActionButton sortButton;

    /**
     * Private, so bind is the one way in. An id missing from the layout leaves its field null
     * instead of failing here.
     */
    private OrdersLayoutBinding(View root) {
        // The cast throws ClassCastException unless the given root is a LinearLayout, so binding
        // fails at once on a layout whose top view is another type.
        this.root = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar_view_orders);
        tab1 = root.findViewById(R.id.fl_view_orders_tab_1);
        tab1Icon = root.findViewById(R.id.iv_view_orders_tab_1);
        tab1Count = root.findViewById(R.id.tv_view_orders_tab_1_count);
        tab2 = root.findViewById(R.id.fl_view_orders_tab_2);
        tab2Icon = root.findViewById(R.id.iv_view_orders_tab_2);
        tab2Count = root.findViewById(R.id.tv_view_orders_tab_2_count);
        tab3 = root.findViewById(R.id.fl_view_orders_tab_3);
        tab3Icon = root.findViewById(R.id.iv_view_orders_tab_3);
        tab3Count = root.findViewById(R.id.tv_view_orders_tab_3_count);
        mapButton = root.findViewById(R.id.iv_view_orders_map);
        badLocationContainer = root.findViewById(R.id.fl_view_order_bad_location_container);
        filtersContainer = root.findViewById(R.id.fl_view_orders_filters);
        filterName = root.findViewById(R.id.tv_view_orders_filter_name);
        filterValue = root.findViewById(R.id.tv_view_orders_filter_value);
        standPlacement = root.findViewById(R.id.ll_stand_placement);
        viewPager = root.findViewById(R.id.vp_view_orders);
        mapContainer = root.findViewById(R.id.fl_view_orders_map);
        sortButton = root.findViewById(R.id.fab_view_orders_sort);
    }

    /**
     * Builds a new binding on each call with fresh lookups. Callers that bind the same root twice
     * get two separate holders over the same views.
     */
    public static OrdersLayoutBinding bind(View root) {
        return new OrdersLayoutBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
