// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private Object data;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y);
        this.data = data;
    }
}
