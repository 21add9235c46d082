// Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** In x units. */
    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Moves the i-th entry of every set into group i, side by side in set order. Group i starts at
     * fromX + i * (setCount * (barWidth + barSpace) + groupSpace); inside it, set j's bar is
     * centred at groupSpace / 2 + j * (barWidth + barSpace) + barSpace / 2 + barWidth / 2.
     * The entries' x values are overwritten.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        float slot = mBarWidth + barSpace;
        float groupWidth = setCount * slot + groupSpace;
        for (int j = 0; j < setCount; j++) {
            IBarDataSet set = mDataSets.get(j);
            float inGroup = groupSpace / 2f + j * slot + barSpace / 2f + mBarWidth / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + inGroup);
            }
        }
    }
}
