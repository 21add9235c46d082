// Stand-in for com.github.mikephil.charting.listener.ChartTouchListener (MPAndroidChart 3.0.x), written from this app's calls.
// Only its gesture enum is needed, as the parameter type of OnChartGestureListener.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
