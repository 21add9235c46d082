// Stand-in for com.github.mikephil.charting.data.CandleData (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.Arrays;
import java.util.List;

public class CandleData extends ChartData<ICandleDataSet> {

    public CandleData(ICandleDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public CandleData(List<ICandleDataSet> dataSets) {
        super(dataSets);
    }
}
