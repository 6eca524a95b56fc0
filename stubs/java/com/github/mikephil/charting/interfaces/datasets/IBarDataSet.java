// Stand-in for MPAndroidChart's IBarDataSet (v2 API, not served): what the BarChart reads of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    List<BarEntry> getEntries();

    String getLabel();

    int getColor();

    /**
     * In dp.
     */
    float getValueTextSize();
}
