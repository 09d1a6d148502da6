// Stand-in for MPAndroidChart's LineData: the chart library is not served. The data sets of a
// LineChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> mDataSets;

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<ILineDataSet>();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /**
     * The library recomputes its cached minimum and maximum here. The stand-in LineChart takes
     * them from the entries each time it draws, so there is nothing to recompute.
     */
    public void notifyDataChanged() {
    }
}
