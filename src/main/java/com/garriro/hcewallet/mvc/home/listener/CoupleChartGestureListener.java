/*
 * Only the scale and translate callbacks do any work, and both run syncCharts. syncCharts reads
 * the source chart's touch matrix and writes its x scale and x translation into each visible
 * destination's touch matrix, leaving that destination's y values alone. The two nine-float
 * buffers are reused on every call, so syncing allocates no arrays per touch event.
 */
package com.garriro.hcewallet.mvc.home.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Keeps the x zoom and x scroll of the destination charts equal to the source chart's: after each
 * scale or drag step on the source, its touch matrix x values are copied to every visible
 * destination. Other gestures need nothing here.
 */
public class CoupleChartGestureListener implements OnChartGestureListener {

    private final Chart srcChart;
    private final Chart[] dstCharts;
    /**
     * Matrix.getValues fills exactly nine entries, and MSCALE_X and MTRANS_X index into them.
     */
    private final float[] mSrcValues = new float[9];
    private final float[] mDstValues = new float[9];

    public CoupleChartGestureListener(Chart srcChart, Chart[] dstCharts) {
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncCharts();
    }

    private void syncCharts() {
        srcChart.getViewPortHandler().getMatrixTouch().getValues(mSrcValues);
        for (Chart dstChart : dstCharts) {
            // Charts that are not VISIBLE are skipped and keep their old zoom until a gesture
            // arrives while they are shown.
            if (dstChart.getVisibility() != View.VISIBLE) {
                continue;
            }
            Matrix dstMatrix = dstChart.getViewPortHandler().getMatrixTouch();
            // Reading the destination's values first keeps its y scale, y translation and other
            // entries, so only the two x entries change.
            dstMatrix.getValues(mDstValues);
            mDstValues[Matrix.MSCALE_X] = mSrcValues[Matrix.MSCALE_X];
            mDstValues[Matrix.MTRANS_X] = mSrcValues[Matrix.MTRANS_X];
            dstMatrix.setValues(mDstValues);
            // Passing true makes refresh invalidate the destination, so its new zoom and scroll
            // are drawn.
            dstChart.getViewPortHandler().refresh(dstMatrix, dstChart, true);
        }
    }
}
