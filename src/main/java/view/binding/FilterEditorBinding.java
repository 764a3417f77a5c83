/*
 * Looks up every editor view by id under the given root inside the private constructor; callers
 * obtain it through bind and read the final fields. Each row's four views share an id stem
 * (distance, price, payment_type), so adding a row means four fields and four lookups in the same
 * pattern. An id absent from the layout leaves its field null.
 */
package view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

/**
 * The filter template editor: the name row, then a distance, a price and a payment type row, each
 * with its label, value, switch and divider.
 */
public final class FilterEditorBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView nameText;
    public final TextView distanceLabel;
    public final TextView distanceText;
    public final SwitchButton distanceSwitch;
    public final View distanceDivider;
    public final TextView priceLabel;
    public final TextView priceText;
    public final SwitchButton priceSwitch;
    public final View priceDivider;
    public final TextView paymentTypeLabel;
    public final TextView paymentTypeText;
    public final SwitchButton paymentTypeSwitch;
    public final View paymentTypeDivider;

    private FilterEditorBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar_view_filter_editor);
        nameText = root.findViewById(R.id.tv_view_filter_editor_name);
        distanceLabel = root.findViewById(R.id.tv_view_filter_editor_distance_label);
        distanceText = root.findViewById(R.id.tv_view_filter_editor_distance);
        // The switches are the third-party SwitchButton, not the platform Switch, so the layout
        // must declare that class under these ids or the assignment fails with ClassCastException.
        distanceSwitch = root.findViewById(R.id.sb_view_filter_editor_distance);
        distanceDivider = root.findViewById(R.id.v_view_filter_editor_distance_divider);
        priceLabel = root.findViewById(R.id.tv_view_filter_editor_price_label);
        priceText = root.findViewById(R.id.tv_view_filter_editor_price);
        priceSwitch = root.findViewById(R.id.sb_view_filter_editor_price);
        priceDivider = root.findViewById(R.id.v_view_filter_editor_price_divider);
        paymentTypeLabel = root.findViewById(R.id.tv_view_filter_editor_payment_type_label);
        paymentTypeText = root.findViewById(R.id.tv_view_filter_editor_payment_type);
        paymentTypeSwitch = root.findViewById(R.id.sb_view_filter_editor_payment_type);
        paymentTypeDivider = root.findViewById(R.id.v_view_filter_editor_payment_type_divider);
    }

    /**
     * Wraps a view that is already inflated; it neither inflates nor attaches anything.
     */
    public static FilterEditorBinding bind(View root) {
        return new FilterEditorBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
