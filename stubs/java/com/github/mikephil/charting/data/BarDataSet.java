// Stand-in for MPAndroidChart's BarDataSet (v2 API, not served): a labelled series of bars in one colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> entries;

    private final String label;

    private int color = Color.rgb(66, 133, 244);

    private float valueTextSize = 10f;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * In dp.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    /**
     * Returns dp as set, unlike MPAndroidChart, which stores and returns pixels.
     */
    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }
}
