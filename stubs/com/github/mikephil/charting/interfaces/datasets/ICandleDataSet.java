// Stand-in for com.github.mikephil.charting.interfaces.datasets.ICandleDataSet (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {
}
