/*
 * Router for the order history screen: it builds HistoryView and closes the screen on back.
 * createView inflates view_history unattached and checks each required child in a fixed order.
 * missingId tracks the ID under test, so the first absent view is the one reported by the final
 * NullPointerException. Some children are only checked for presence. The rest go, in constructor
 * order, into ViewHistoryBinding. HistoryView receives that binding plus the HistoryPresenter from
 * component(), and uses the stored views to attach its chart and click listeners.
 */
package ru.aldera.hivetaxidriverapp.ribs.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.ViewHistoryBinding
import com.google.android.material.appbar.AppBarLayout
import app.contracts.ViewNode
import app.contracts.Wrappable
import historyrib.HistoryPresenter
import app.history.rib.HistoryComponent
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar

@StabilityInferred(parameters = 0)
class HistoryRouter(wrappable: Wrappable) : BaseViewRouter<HistoryView,
    HistoryPresenter, HistoryPresenter, HistoryComponent>(wrappable) {

    override fun onBackPressed(): Boolean {
        // Pops this router itself; returning true reports the back press as consumed.
        // HistoryView's toolbar back arrow also calls this method.
        Navigation.pop(this, true)
        return true
    }

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val context = parentViewGroup.context

        // attachToRoot is false: the parent only supplies layout params, and the view is returned
        // unattached.
        val view = LayoutInflater.from(context).inflate(R.layout.view_history, parentViewGroup, false)
        // required children are checked in turn; missingId holds the one being looked up
        var missingId = R.id.abl_history
        run {
            // Presence-only checks: the app bar, linearLayout3 and the amount, commission and
            // mileage containers must exist but are not kept in the binding.
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.abl_history) == null) return@run
            missingId = R.id.fl_history_chart_container
            // HistoryView.setupChart places its BarChart inside this container.
            val chartContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_history_chart_container) ?: return@run
            missingId = R.id.linearLayout3
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout3) == null) return@run
            missingId = R.id.ll_history_amount_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.ll_history_amount_container) == null) return@run
            missingId = R.id.ll_history_commission_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.ll_history_commission_container) == null) return@run
            missingId = R.id.ll_history_mileage_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.ll_history_mileage_container) == null) return@run
            missingId = R.id.ll_history_orders_container
            // HistoryView uses this container as the click target that opens the order list for
            // the current period.
            val ordersContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ll_history_orders_container) ?: return@run
            missingId = R.id.toolbar_history
            // HistoryView sets the title and back action on this toolbar.
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar_history) ?: return@run
            missingId = R.id.tv_history_commission
            // The seven TextViews below are required, so a layout missing any one of them fails
            // here rather than at display time.
            val commission = ViewBindings.findChildViewById<TextView>(view, R.id.tv_history_commission) ?: return@run
            missingId = R.id.tv_history_mileage
            val mileage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_history_mileage) ?: return@run
            missingId = R.id.tv_history_orders_amount
            val ordersAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_history_orders_amount) ?: return@run
            missingId = R.id.tv_history_orders_count
            val ordersCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_history_orders_count) ?: return@run
            missingId = R.id.tv_history_period
            val period = ViewBindings.findChildViewById<TextView>(view, R.id.tv_history_period) ?: return@run
            missingId = R.id.tv_history_total_amount
            val totalAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_history_total_amount) ?: return@run
            // optional view, not kept in the binding
            ViewBindings.findChildViewById<View>(view, R.id.v_history_center_divider)
            missingId = R.id.v_history_next
            // HistoryView's onClick uses the next and previous views to move the period forward or
            // back.
            val nextButton = ViewBindings.findChildViewById<View>(view, R.id.v_history_next) ?: return@run
            missingId = R.id.v_history_previous
            val previousButton = ViewBindings.findChildViewById<View>(view, R.id.v_history_previous) ?: return@run
            missingId = R.id.v_history_select_period
            // Clicking this view opens HistoryPeriodRouter from HistoryView.
            val selectPeriodView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.v_history_select_period) ?: return@run
            // optional view, not kept in the binding
            ViewBindings.findChildViewById<View>(view, R.id.v_history_top_divider)
            // Arguments must follow ViewHistoryBinding's constructor order. A root that is not a
            // ConstraintLayout makes the cast throw ClassCastException.
            val binding = ViewHistoryBinding(
                view as ConstraintLayout, chartContainer, ordersContainer,
                toolbar, commission, mileage, ordersAmount, ordersCount,
                period, totalAmount, nextButton, previousButton, selectPeriodView
            )
            // component() supplies the HistoryPresenter whose data the view observes.
            return HistoryView(binding, component(), context)
        }
        // Only reached through a return@run. Example: if every lookup up to tv_history_period
        // succeeded and that one failed, the message names tv_history_period.
        throw java.lang.NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
