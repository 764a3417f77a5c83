/*
 * RecyclerView row holder for an option item. It finds the row's switch and title views and wraps
 * them, together with the root layout, in a ConnectionOwner.
 */
package app.options;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.network.ConnectionOwner;

import com.kyleduo.switchbutton.SwitchButton;

import me.yugtaxi.driver.R;

/** @noinspection FieldCanBeLocal*/
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final OptionsAdapter adapter;
    public final ConnectionOwner binding;

    public OptionViewHolder(OptionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // index holds the ID of the view being checked, so the exception below names whichever
        // view was missing first.
        int index = R.id.sw_item_option;
        SwitchButton optionSwitch = ViewBindings.findChildViewById(view, R.id.sw_item_option);
        if (optionSwitch != null) {
            index = R.id.tv_item_option_title;
            TextView optionName = ViewBindings.findChildViewById(view, R.id.tv_item_option_title);
            if (optionName != null) {
                // The root view must be a ConstraintLayout, or this cast throws.
                this.binding = new ConnectionOwner((ConstraintLayout)view, optionSwitch, optionName, 4);
                return;
            }
        }
        String index2 = view.getResources().getResourceName(index);
        // If the switch or the title is missing, construction fails with a NullPointerException
        // that names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(index2));
    }
}
