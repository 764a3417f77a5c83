// Stand-in for MPAndroidChart's BarChart (served only on JitPack, not here): holds its BarData and draws
// the bars, their values and the x labels, at most visibleXRangeMaximum bars at once from the scrolled-to x.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.jobs.MoveViewJob;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Runnable> viewportJobs = new ArrayList<>();
    private Description description = new Description();
    private BarData data;
    private String noDataText = "No chart data available.";
    private float visibleXRange = Float.MAX_VALUE;
    private float lowestVisibleX;
    private float phase = 1f;
    /**
     * These five switches are only stored and never read: the stub has no touch handling and draws
     * no borders, while the library zooms, drags and draws borders according to them.
     */
    private boolean fitBars;
    private boolean doubleTapToZoom = true;
    private boolean drawBorders;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public BarChart(Context context) {
        super(context);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        lowestVisibleX = 0f;
        notifyDataSetChanged();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * Recomputes the axes from the data: the x axis spans the bars, the y axis from its minimum to
     * the highest bar.
     */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        data.notifyDataChanged();
        if (!axisLeft.isAxisMinCustom()) {
            axisLeft.mAxisMinimum = 0f;
        }
        axisLeft.mAxisMaximum = Math.max(data.getYMax(), axisLeft.mAxisMinimum + 1f);
        axisLeft.mAxisRange = axisLeft.mAxisMaximum - axisLeft.mAxisMinimum;
        // The x range is set from the entry count, ignoring fitBars, the bar width and the
        // entries' x values, from which the library computes it.
        xAxis.mAxisMinimum = -0.5f;
        xAxis.mAxisMaximum = data.getEntryCount() - 0.5f;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRange = maxXRange;
    }

    public float getLowestVisibleX() {
        return lowestVisibleX;
    }

    public float getVisibleXRange() {
        return visibleXRange;
    }

    /**
     * Scrolls so that xValue is the leftmost visible value, once the view has been laid out.
     */
    public void moveViewToX(float xValue) {
        MoveViewJob job = MoveViewJob.getInstance(xValue, this);
        viewportJobs.add(job);
        post(job);
    }

    public void scrollToX(float xValue) {
        int count = data == null ? 0 : data.getEntryCount();
        lowestVisibleX = Math.max(0f, Math.min(xValue, count - Math.min(visibleXRange, count)));
        invalidate();
    }

    public void clearAllViewportJobs() {
        for (Runnable job : viewportJobs) {
            removeCallbacks(job);
        }
        viewportJobs.clear();
    }

    /**
     * Grows the bars from the bottom over the given time.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // One phase over the longer duration only grows the heights; in the library the x duration
        // also reveals the bars from left to right.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The legend and description are never drawn here, unlike in the library.
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(0xFF000000);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float slot = getWidth() / Math.min(visibleXRange, data.getEntryCount());
        float textSize = xAxis.getTextSize();
        // Under the bars a row for the x labels, over them room for the values.
        float bottom = getHeight() - textSize * 1.5f;
        float chartHeight = bottom - textSize * 1.5f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            paint.setTypeface(set.getValueTypeface());
            for (BarEntry entry : set.getEntries()) {
                float center = (entry.getX() - lowestVisibleX + 0.5f) * slot;
                if (center < -slot || center > getWidth() + slot) {
                    continue;
                }
                float height = (entry.getY() - axisLeft.mAxisMinimum) / axisLeft.mAxisRange * chartHeight * phase;
                float halfWidth = data.getBarWidth() * slot / 2f;
                paint.setColor(set.getColor());
                canvas.drawRect(center - halfWidth, bottom - height, center + halfWidth, bottom, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize());
                canvas.drawText(String.valueOf(entry.getY()), center, bottom - height - textSize / 2f, paint);
                if (xAxis.getValueFormatter() != null) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(textSize);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX()), center,
                            getHeight() - textSize / 3f, paint);
                }
            }
        }
    }
}
