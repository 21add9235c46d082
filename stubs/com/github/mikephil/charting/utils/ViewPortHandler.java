// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the content rectangle left inside it after the offsets. */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private final android.graphics.Matrix mMatrixTouch = new android.graphics.Matrix();
    private float mChartWidth;
    private float mChartHeight;

    /**
     * The content rectangle is left alone here, unlike the library, which reapplies the current
     * offsets to the new size.
     */
    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public android.graphics.Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /**
     * The library's limits on scale and translation are not applied here.
     */
    public android.graphics.Matrix refresh(android.graphics.Matrix newMatrix, android.view.View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public boolean isInBounds(float x, float y) {
        return x >= mContentRect.left && x <= mContentRect.right
                && y >= mContentRect.top && y <= mContentRect.bottom;
    }
}
