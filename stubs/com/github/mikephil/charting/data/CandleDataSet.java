// Stand-in for com.github.mikephil.charting.data.CandleDataSet (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends LineScatterCandleRadarDataSet<CandleEntry> implements ICandleDataSet {

    private boolean mShadowColorSameAsCandle;
    private float mShadowWidth = 3f;
    private int mIncreasingColor;
    private int mDecreasingColor;
    private int mNeutralColor;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    /** A candle reaches up to its shadow's high, not just its y. */
    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (CandleEntry e : mValues) {
            max = Math.max(max, e.getHigh());
        }
        return max;
    }

    public void setShadowColorSameAsCandle(boolean sameAsCandle) {
        mShadowColorSameAsCandle = sameAsCandle;
    }

    /**
     * Kept in dp and returned as given; the library converts it to pixels when set, so its
     * getShadowWidth already returns pixels.
     */
    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    @Override
    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    @Override
    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    @Override
    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    @Override
    public int getNeutralColor() {
        return mNeutralColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    @Override
    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    @Override
    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }
}
