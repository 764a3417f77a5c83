/*
 * Shows driving history for a period as a bar chart with totals, plus controls to step the period,
 * pick another one, or open its orders. onCreate wires the toolbar and click listeners, builds the
 * chart, and subscribes binders to the presenter's chartData and refreshData flows. The presenter
 * (holder) owns startDate, endDate and periodType. onClick shifts those dates and calls
 * holder.refresh() to reload. Child screens are built from the HistoryComponent on the router's
 * wrappable and pushed onto Navigation. onDestroy replaces the chart library's static MoveViewJob
 * pool and clears this chart's pending jobs and handler messages.
 */
package ru.aldera.hivetaxidriverapp.ribs.history

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import bindings.ViewHistoryBinding
import dagger.internal.Preconditions
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.jobs.MoveViewJob
import com.github.mikephil.charting.utils.ObjectPool
import app.factory.HistoryOrderDetailsParams
import historyrib.HistoryPresenter
import app.history.rib.HistoryChartBinder
import app.history.rib.HistoryComponent
import app.history.rib.HistoryRefresher
import me.yugtaxi.driver.R
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import app.history.rib.VariantModule
import historyorders.HistoryOrdersPresenter
import period.HistoryPeriodInteractor
import period.HistoryPeriodModule
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.historyorders.HistoryOrdersRouter
import ru.aldera.hivetaxidriverapp.ribs.historyperiod.HistoryPeriodRouter
import lifecycle.LifecycleScopeHelper
import historyui.HistoryUiState as HistoryData
import util.ThemeColors

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class HistoryView(
    historyBinding: ViewHistoryBinding,
    componentHolder: HistoryPresenter,
    context: Context
) : BaseFrameLayout<ViewHistoryBinding, HistoryPresenter>(historyBinding, componentHolder, context), View.OnClickListener {

    /**
     * Null until setupChart runs. It is kept so a later setupChart can remove the old chart and
     * onDestroy can clear its jobs.
     */
    var barChart: BarChart? = null

    // chart
    val primaryTextColor: Int = ThemeColors.get(
        context,
        R.attr.color_text_primary
    )
    /**
     * Resolved once, when the view is constructed.
     */
    val HISTORY_BAR_COLOR: Int = ContextCompat.getColor(context, R.color.color_history_chart_bar)

    override fun onCreate() {
        super.onCreate()
        /// ToolBar ///
        binding.toolbar.apply {
            setTitle(R.string.view_history_title)
            // The back arrow goes through the router's onBackPressed, so it behaves like the
            // system back key.
            onBackClick = { (holder.router() as HistoryRouter).onBackPressed() }
        }

        /// Buttons ///
        binding.previousButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.selectPeriodView.setOnClickListener(this)
        binding.ordersContainer.setOnClickListener(this)

        // Creates barChart before the chart data observer is registered.
        setupChart()

        // Each chartData emission goes to HistoryChartBinder built with this view.
        // LifecycleScopeHelper ties the collection to this view's lifecycle.
        LifecycleScopeHelper.observe(this, holder.chartData, HistoryChartBinder(this, null) as suspend (HistoryData?) -> Unit)
        // refreshData carries only Unit, so HistoryRefresher reacts to the signal alone.
        LifecycleScopeHelper.observe(this, holder.refreshData, HistoryRefresher(this, null) as suspend (Unit) -> Unit)
    }

    /**
     * Replaces the chart in the chart container with a newly configured one.
     */
    fun setupChart() {
        // Keeps the previous chart so it can be removed before the field is replaced. Calling
        // setupChart twice therefore leaves one chart in the container.
        val calcBarChart = barChart
        binding.chartContainer.run {
            if (calcBarChart != null)
                removeView(calcBarChart)

            val barChart = BarChart(this@HistoryView.context)

            barChart.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.BOTTOM
                // Left margin of 3sdp and bottom margin of 12sdp; top and right are zero.
                setMargins(
                    barChart.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._3sdp),
                    0,
                    0,
                    barChart.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._12sdp)
                )
            }

            barChart.run {
                description = null
                axisLeft.setTextColor(ThemeColors.get(context, R.attr.color_text_secondary))
                axisLeft.setTextSize(resources.getDimension(com.intuit.sdp.R.dimen._3sdp))
                // Both Y axes start at 0 so bars rise from a zero baseline; the right axis is then
                // hidden.
                axisLeft.axisMinimum = 0f
                axisLeft.setDrawZeroLine(false)
                axisLeft.setDrawAxisLine(false)
                // Left-axis grid lines are dashed with 30-unit dashes, 20-unit gaps and phase 0.
                axisLeft.enableGridDashedLine(30f, 20f, 0f)
                axisRight.axisMinimum = 0f
                axisRight.isEnabled = false
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setTextColor(ThemeColors.get(context, R.attr.color_text_secondary))
                xAxis.textSize = resources.getDimension(com.intuit.sdp.R.dimen._3sdp)
                scaleX = 1f
                legend.isEnabled = false
                setDoubleTapToZoomEnabled(false)
                setFitBars(true)
                setDrawBorders(false)
                // With scaling, pinch zoom and double-tap zoom all off, the chart stays at its
                // laid-out size.
                setScaleEnabled(false)
                setPinchZoom(false)
                // An empty chart shows no text instead of the library's default no-data message.
                setNoDataText("")
            }

            addView(barChart)
            this@HistoryView.barChart = barChart
        }
    }

    override fun onClick(v: View?) {
        if (v == null)
            return
        when (v.id) {

            R.id.v_history_select_period -> {
                val router = holder.router() as HistoryRouter

                // The wrappable must be the HistoryComponent. Its result, the presenter, becomes
                // the navigator's callback so the period screen can report back to it.
                val interactor = router.wrappable as HistoryComponent
                val result = interactor.result as HistoryPresenter
                val navigator = interactor.navigator()
                navigator.callback = result
                val periodParams: HistoryOrderDetailsParams
                // Both branches build the same module and provider. They differ only in the number
                // passed to HistoryOrderDetailsParams: 12 when kind is 0, 13 otherwise.
                // checkBuilderRequirement throws IllegalStateException if the callback is null.
                when (navigator.kind) {
                    0 -> {
                        Preconditions.checkBuilderRequirement(navigator.callback as HistoryPresenter, HistoryPresenter::class.java)
                        val module = VariantModule(12)
                        val callback = navigator.callback
                        periodParams = HistoryOrderDetailsParams(12)
                        val callbackProvider = InstanceFactory.create(callback)
                        // DoubleCheck.provider makes this provider create its value on first use
                        // and return the same instance afterwards.
                        periodParams.provider = DoubleCheck.provider(HistoryPeriodModule(module, callbackProvider, 0))
                    }
                    else -> {
                        Preconditions.checkBuilderRequirement(navigator.callback as HistoryPresenter, HistoryPresenter::class.java)
                        val module = VariantModule(12)
                        val callback = navigator.callback
                        periodParams = HistoryOrderDetailsParams(13)
                        val callbackProvider = InstanceFactory.create(callback)
                        periodParams.provider = DoubleCheck.provider(HistoryPeriodModule(module, callbackProvider, 0))
                    }
                }
                val router2 = HistoryPeriodRouter(periodParams)
                // The params' result must be a HistoryPeriodInteractor. It receives its router
                // before the push, so the period screen can navigate as soon as it is shown.
                val interactor2 = periodParams.result as HistoryPeriodInteractor
                interactor2.router = router2
                Navigation.push(router2, true)
            }

            // Moves the period forward by one unit; any periodType other than 0, 1 or 2 does
            // nothing. Example: a week spanning days d to d+7 becomes d+7 to d+14.
            R.id.v_history_next -> when (holder.periodType.toInt()) {
                // day
                0 -> {
                    // Day mode stops once startDate is today, so it never moves into future days.
                    if (LocalDate.now().compareTo(holder.startDate.toLocalDate()) == 0)
                        return
                    // The old end becomes the new start before adding, so consecutive periods
                    // share a boundary with no gap.
                    holder.startDate = holder.endDate
                    holder.endDate = holder.startDate.plusDays(1)
                    holder.refresh()
                }
                // week
                1 -> {
                    // Week and month stop once endDate is later than now, so the period containing
                    // today is the last one reachable.
                    if (holder.endDate.isAfter(LocalDateTime.now()))
                        return
                    holder.startDate = holder.endDate
                    holder.endDate = holder.startDate.plusWeeks(1)
                    holder.refresh()
                }
                // month
                2 -> {
                    if (holder.endDate.isAfter(LocalDateTime.now()))
                        return
                    holder.startDate = holder.endDate
                    holder.endDate = holder.startDate.plusMonths(1)
                    holder.refresh()
                }
            }
            R.id.v_history_previous -> {
                // Backward steps have no lower bound. The old start becomes the new end; for
                // example, a month starting on day s becomes the month ending on s. An unknown
                // periodType leaves the dates unchanged but still refreshes.
                when (holder.periodType.toInt()) {
                    // day
                    0 -> {
                        holder.endDate = holder.startDate
                        holder.startDate = holder.endDate.minusDays(1)
                    }
                    // week
                    1 -> {
                        holder.endDate = holder.startDate
                        holder.startDate = holder.endDate.minusWeeks(1)
                    }
                    // month
                    2 -> {
                        holder.endDate = holder.startDate
                        holder.startDate = holder.endDate.minusMonths(1)
                    }
                }
                holder.refresh()
            }
            R.id.ll_history_orders_container -> {
                val value: HistoryData? = holder.chartData.value
                // A null chartData value does not block navigation; only a known count of zero
                // does.
                if (value != null && value.ordersCount == 0)
                    return // Not route if orders count == 0
                val router: HistoryRouter = holder.router() as HistoryRouter
                val startDate = holder.startDate
                val endDate = holder.endDate
                val component = router.wrappable as HistoryComponent
                // The orders screen gets the current period bounds. Its presenter receives its
                // router and is started before the push.
                val built = component.historyStore().startDate(startDate).endDate(endDate).build()
                val router2 = HistoryOrdersRouter(built)
                val result = built.result as HistoryOrdersPresenter
                result.router = router2
                result.start()
                Navigation.push(router2, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // resets the static job pool of MoveViewJob
        val field = MoveViewJob::class.java.getDeclaredField("pool")
        field.isAccessible = true
        field.set(null, ObjectPool.create(2, MoveViewJob(null, 0F, 0F, null, null)))

        val chart = barChart
        if (chart != null) {
            // Drops pending viewport moves. Removing callbacks with a null token then clears every
            // Runnable and message queued on the chart's handler. The handler is null when the
            // chart is not attached, hence the safe call.
            chart.clearAllViewportJobs()
            val handlerThread = chart.handler

            handlerThread?.removeCallbacksAndMessages(null)
        }
    }

}
