// Stand-in for com.github.mikephil.charting.data.LineScatterCandleRadarDataSet (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class LineScatterCandleRadarDataSet<T extends Entry> extends DataSet<T> {

    private boolean mDrawHorizontalHighlightIndicator = true;
    private boolean mDrawVerticalHighlightIndicator = true;
    private float mHighlightLineWidth = 0.5f;

    public LineScatterCandleRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        mDrawVerticalHighlightIndicator = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        setDrawHorizontalHighlightIndicator(enabled);
        setDrawVerticalHighlightIndicator(enabled);
    }

    public void setHighlightLineWidth(float width) {
        // The width is kept as given, while MPAndroidChart converts it from dp to pixels.
        mHighlightLineWidth = width;
    }
}
