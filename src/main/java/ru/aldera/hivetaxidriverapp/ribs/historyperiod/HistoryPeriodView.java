/*
 * Bottom sheet for choosing a history period. The three option views share this class as their
 * click listener, and each click is mapped by view id to a period code that is passed to the
 * interactor's selectPeriod. Closing goes through the holder's router, and the sheet height
 * depends on orientation.
 */
package ru.aldera.hivetaxidriverapp.ribs.historyperiod;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import com.intuit.sdp.R;

import view.binding.HistoryPeriodBinding;

import period.HistoryPeriodInteractor;

import q9.ViewHelper;

import app.contracts.Holder;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
public final class HistoryPeriodView
        extends BaseBottomSheet<HistoryPeriodBinding, HistoryPeriodInteractor>
        implements View.OnClickListener {

    public HistoryPeriodView(final ViewBinding binding,
                             final Holder         holder,
                             final Context        context) {
        super(binding, holder, context);
    }

    @Override
    public final int getSheetHeight() {
        if (ViewHelper.isPortrait(this)) {
            // The height is read from resources on each call, so it follows the orientation at
            // that moment. These dimens come from com.intuit.sdp.R, which is why the app ids in
            // onClick use the full me.yugtaxi.driver.R name.
            return getResources().getDimensionPixelSize(R.dimen._47sdp);
        }
        return getResources().getDimensionPixelSize(R.dimen._40sdp);
    }

    @Override
    public final void closeSheet() {
        // A holder whose router is not a HistoryPeriodRouter makes this cast throw
        // ClassCastException, and the sheet is not closed.
        HistoryPeriodRouter router = (HistoryPeriodRouter) holder.getRouter();
        Navigation.close(router, true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        binding.firstOption.setOnClickListener(this);
        binding.thirdOption.setOnClickListener(this);
        binding.secondOption.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View v) {
        // A null view gives a null viewId, which each test below treats as no match, so nothing is
        // selected. An id other than the three options also selects nothing.
        Integer viewId = v != null ? v.getId() : null;
        // period codes: 0 = day, 1 = week, 2 = month
        if ((viewId == null) || (viewId != me.yugtaxi.driver.R.id.tv_history_period_day)) {
            // For the week option the day test above is true and this test is false, so control
            // reaches the else branch and selects code 1.
            if ((viewId == null) || (viewId != me.yugtaxi.driver.R.id.tv_history_period_week)) {
                if ((viewId != null) && (viewId == me.yugtaxi.driver.R.id.tv_history_period_month)) {
                    holder.selectPeriod((byte) 2);
                }
            } else {
                holder.selectPeriod((byte) 1);
            }
        } else {
            holder.selectPeriod((byte) 0);
        }
    }
}
