/*
 * Renders one HistoryUiState onto a history view: it fills the summary texts through the binding
 * and rebuilds the bar chart from the state's chart items. Each emission gets a fresh binder from
 * create, which stores the state in input for invokeSuspend to read. A null state changes nothing;
 * a null chart list leaves the chart as it was once the texts are set.
 */
package app.history.rib;

import android.graphics.Typeface;
import android.os.Handler;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ru.aldera.hivetaxidriverapp.ribs.history.HistoryView;

import historyui.ChartBar;

import historyui.HistoryUiState;

import me.yugtaxi.driver.R;

import bindings.ViewHistoryBinding;

public final class HistoryChartBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryView view;
    
    public HistoryChartBinder(HistoryView historyView, Continuation completion) {
        super(2, completion);
        this.view = historyView;
    }
    
    @Override
    public final Continuation create(final Object value, final Continuation completion2) {
        HistoryChartBinder chartBinder = new HistoryChartBinder(view, completion2);
        // The state travels in this field because invokeSuspend receives only the resume result,
        // not the emitted value.
        chartBinder.input = value;
        return chartBinder;
    }

    public Object input;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((HistoryChartBinder)create((HistoryUiState)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final HistoryUiState historyUi = (HistoryUiState)input;
        if (historyUi == null) {
            return Unit.INSTANCE;
        }
        final HistoryView view = this.view;
        final ViewHistoryBinding binding = (ViewHistoryBinding)view.binding;
        binding.totalAmount.setText(historyUi.total);
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 3 selects the plural for 3 and prints 3.
        binding.ordersCount.setText(view.getResources().getQuantityString(R.plurals.view_history_orders_count, historyUi.ordersCount, historyUi.ordersCount));
        binding.ordersAmount.setText(historyUi.ordersAmount);
        binding.commission.setText(historyUi.commission);
        binding.mileage.setText(view.getResources().getString(R.string.view_history_mileage_km, historyUi.mileage));
        final String date = historyUi.date;
        String value2;
        // The literal "today" is shown as the localized today string; any other date text is shown
        // as given.
        if (date.equals("today")) {
            value2 = view.getResources().getString(R.string.view_history_today);
        }
        else {
            value2 = date;
        }
        binding.period.setText(value2);
        final ArrayList chartItems = historyUi.chartItems;
        if (chartItems == null) {
            return Unit.INSTANCE;
        }
        // Each chart bar becomes a BarEntry at its x with y as height; the list is sized to the
        // item count.
        final ArrayList<BarEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartItems, 10));
        for (final Object next : chartItems) {
            final ChartBar chartBar = (ChartBar)next;
            entries.add(new BarEntry(chartBar.x, chartBar.y));
        }
        final BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColor(view.getHISTORY_BAR_COLOR());
        barDataSet.setValueTextColor(view.getPrimaryTextColor());
        barDataSet.setValueTextSize(view.getResources().getDimension(com.intuit.sdp.R.dimen._4sdp));
        barDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        final BarChart chart = view.getBarChart();
        if (chart != null) {
            // Viewport jobs and all handler callbacks queued for earlier data are cancelled so
            // none runs after the new data is set.
            chart.clearAllViewportJobs();
            final Handler handler = chart.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages((Object)null);
            }
            // Axis bounds are reset so the chart takes them from the new data instead of an old
            // minimum or maximum.
            chart.getXAxis().resetAxisMaximum();
            chart.getXAxis().resetAxisMinimum();
            // With no entries the chart is cleared; otherwise the old values are dropped and a new
            // BarData with bars 0.8 wide and highlighting off is installed.
            if (entries.isEmpty()) {
                chart.clear();
            }
            else {
                final BarData barData = (BarData)chart.getData();
                if (barData != null) {
                    barData.clearValues();
                }
                final BarData data = new BarData(barDataSet);
                data.setHighlightEnabled(false);
                data.setBarWidth(0.8f);
                chart.setData(data);
                ((BarData)chart.getData()).notifyDataChanged();
            }
            // Set to the item count plus one, e.g. 6 for five bars.
            chart.getXAxis().mAxisRange = chartItems.size() + 1;
            final AxisBase xAxis = chart.getXAxis();
            final ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartItems, 10));
            final Iterator iterator = chartItems.iterator();
            while (iterator.hasNext()) {
                labels.add(((ChartBar) iterator.next()).label);
            }
            // IndexAxisValueFormatter prints labels[i] at axis value i, so labels line up with
            // bars when each bar's x is its position in the list.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
            // At most seven x units show at once; after the refresh and redraw, the view scrolls
            // to chartPosition and a 500 ms X and Y animation plays.
            chart.setVisibleXRangeMaximum(7.0f);
            chart.notifyDataSetChanged();
            chart.invalidate();
            chart.moveViewToX(historyUi.chartPosition);
            chart.animateXY(500, 500);
        }
        return Unit.INSTANCE;
    }
}
