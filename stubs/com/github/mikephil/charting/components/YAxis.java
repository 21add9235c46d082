// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mShowOnlyMinMaxLabel;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public void setShowOnlyMinMaxlabel(boolean enabled) {
        mShowOnlyMinMaxLabel = enabled;
    }
}
