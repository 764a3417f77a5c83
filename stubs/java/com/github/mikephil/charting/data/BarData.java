// Stand-in for MPAndroidChart (served only on JitPack, not here): the data sets a bar chart shows, with the bars' width.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private boolean highlightEnabled = true;
    private float yMax;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /**
     * Recomputes the highest bar after the entries changed.
     */
    public void notifyDataChanged() {
        yMax = 0f;
        for (BarDataSet set : dataSets) {
            yMax = Math.max(yMax, set.getYMax());
        }
    }

    public float getYMax() {
        return yMax;
    }

    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : dataSets) {
            count += set.entries.size();
        }
        return count;
    }

    public void clearValues() {
        dataSets.clear();
        notifyDataChanged();
    }
}
