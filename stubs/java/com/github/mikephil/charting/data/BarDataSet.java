// Stand-in for MPAndroidChart (served only on JitPack, not here): the bars of one series with their colour and value text style.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    final List<BarEntry> entries;
    final String label;
    int color = 0xFF8CEAFF;
    int valueTextColor = 0xFF000000;
    float valueTextSize = 17f;
    Typeface valueTypeface;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public float getYMax() {
        // Starting at 0, this gives 0 when every bar is negative, where the library's data set
        // gives the highest negative value.
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        return max;
    }
}
