// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.highlight;

/** A highlighted value: its x/y in data units, its position in pixels and the index of its data set. */
public class Highlight {

    private final float mX;
    private final float mY;
    private final float mXPx;
    private final float mYPx;
    private final int mDataSetIndex;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
        mX = x;
        mY = y;
        mXPx = xPx;
        mYPx = yPx;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getXPx() {
        return mXPx;
    }

    public float getYPx() {
        return mYPx;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
