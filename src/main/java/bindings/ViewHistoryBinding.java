/*
 * Holds the already-located views of one screen as public final fields, so callers reach each view
 * directly without further lookups. The constructor stores each view it is given unchanged, and
 * getRoot returns the ConstraintLayout as the binding's root.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

/**
 * Binding of view_history: the chart's container, the totals and the window's controls.
 */
public final class ViewHistoryBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so that getRoot can return the narrower type instead of a plain
     * View.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout chartContainer;
    public final FrameLayout ordersContainer;
    public final Toolbar toolbar;
    public final TextView commission;
    public final TextView mileage;
    public final TextView ordersAmount;
    public final TextView ordersCount;
    public final TextView period;
    public final TextView totalAmount;
    /**
     * nextButton and previousButton are typed as plain View, so only View methods such as click
     * listeners and visibility are reachable without a cast.
     */
    public final View nextButton;
    public final View previousButton;
    public final FrameLayout selectPeriodView;

    public ViewHistoryBinding(ConstraintLayout rootView, FrameLayout chartContainer, FrameLayout ordersContainer,
                              Toolbar toolbar, TextView commission, TextView mileage, TextView ordersAmount,
                              TextView ordersCount, TextView period, TextView totalAmount, View nextButton,
                              View previousButton, FrameLayout selectPeriodView) {
        this.rootView = rootView;
        this.chartContainer = chartContainer;
        this.ordersContainer = ordersContainer;
        this.toolbar = toolbar;
        this.commission = commission;
        this.mileage = mileage;
        this.ordersAmount = ordersAmount;
        this.ordersCount = ordersCount;
        this.period = period;
        this.totalAmount = totalAmount;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.selectPeriodView = selectPeriodView;
    }

    /**
     * A covariant override: ViewBinding declares a View return type, and this override narrows it
     * to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
