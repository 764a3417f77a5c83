/*
 * Inflates the period layout and maps its three option text views by position. firstOption is the
 * day view, secondOption the week and thirdOption the month, so code that reads the fields in
 * order gets day, week, month.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.yugtaxi.driver.R;

/**
 * Binding of view_history_period: the day, week and month options.
 */
public final class HistoryPeriodBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;

    public HistoryPeriodBinding(LinearLayout root, TextView firstOption, TextView secondOption, TextView thirdOption) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    public static HistoryPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_history_period, parent, attachToParent);
        // The LinearLayout cast holds only while inflate returns the inflated root. That means
        // attachToParent is false, or parent is itself a LinearLayout; otherwise it throws
        // ClassCastException.
        return new HistoryPeriodBinding((LinearLayout) view, view.findViewById(R.id.tv_history_period_day),
                view.findViewById(R.id.tv_history_period_week), view.findViewById(R.id.tv_history_period_month));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
