// Stand-in for com.github.mikephil.charting.charts.CombinedChart (MPAndroidChart 3.0.x), written from this app's calls.
// Its drawing is the plainest: the bars, candles and lines of its data, in the draw order, each in its data set's
// colours, scaled to the content area (every x of the data across, from the lowest to the highest value up); no
// axes, grid, labels, animation or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR, LINE, CANDLE
    }

    private DrawOrder[] mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.CANDLE, DrawOrder.LINE};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The data's x and y range: the lowest x, the lowest and highest y. */
    private float mMinX;
    private float mMinY;
    private float mMaxY;
    /** The width of one x unit in pixels. */
    private float mSlot;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null && scale()) {
            for (DrawOrder order : mDrawOrder) {
                if (order == DrawOrder.BAR && mData.getBarData() != null) {
                    for (IBarDataSet set : mData.getBarData().getDataSets()) {
                        drawBars(canvas, set, mData.getBarData().getBarWidth());
                    }
                } else if (order == DrawOrder.CANDLE && mData.getCandleData() != null) {
                    for (ICandleDataSet set : mData.getCandleData().getDataSets()) {
                        drawCandles(canvas, set);
                    }
                } else if (order == DrawOrder.LINE && mData.getLineData() != null) {
                    for (ILineDataSet set : mData.getLineData().getDataSets()) {
                        drawLine(canvas, set);
                    }
                }
            }
        }
        super.onDraw(canvas);
    }

    /** Takes the range of all entries (a bar reaches from 0, a candle from its low to its high); false without any. */
    private boolean scale() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                boolean candle = e instanceof CandleEntry;
                float low = candle ? ((CandleEntry) e).getLow() : e instanceof BarEntry ? Math.min(0, e.getY()) : e.getY();
                float high = candle ? ((CandleEntry) e).getHigh() : e instanceof BarEntry ? Math.max(0, e.getY()) : e.getY();
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, low);
                maxY = Math.max(maxY, high);
            }
        }
        RectF area = mViewPortHandler.getContentRect();
        if (minX > maxX || area.width() <= 0) {
            return false;
        }
        mMinX = minX;
        mMinY = minY;
        mMaxY = maxY > minY ? maxY : minY + 1;
        mSlot = area.width() / (maxX - minX + 1);
        return true;
    }

    /** The pixel x of the middle of x's slot. */
    private float px(float x) {
        return mViewPortHandler.getContentRect().left + (x - mMinX + 0.5f) * mSlot;
    }

    private float py(float y) {
        RectF area = mViewPortHandler.getContentRect();
        return area.bottom - (y - mMinY) / (mMaxY - mMinY) * area.height();
    }

    private void drawBars(Canvas canvas, IBarDataSet set, float barWidth) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float half = barWidth * mSlot / 2;
            canvas.drawRect(px(e.getX()) - half, Math.min(py(0), py(e.getY())), px(e.getX()) + half,
                    Math.max(py(0), py(e.getY())), mPaint);
        }
    }

    /** A shadow line from low to high, and a body between open and close in the colour and style of its rise or fall. */
    private void drawCandles(Canvas canvas, ICandleDataSet set) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            boolean up = e.getClose() > e.getOpen();
            boolean down = e.getClose() < e.getOpen();
            mPaint.setColor(up ? set.getIncreasingColor() : down ? set.getDecreasingColor() : set.getNeutralColor());
            mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getShadowWidth()));
            float x = px(e.getX());
            canvas.drawLine(x, py(e.getHigh()), x, py(e.getLow()), mPaint);
            mPaint.setStyle(up ? set.getIncreasingPaintStyle() : down ? set.getDecreasingPaintStyle() : Paint.Style.STROKE);
            float half = 0.4f * mSlot;
            canvas.drawRect(x - half, py(Math.max(e.getOpen(), e.getClose())), x + half,
                    py(Math.min(e.getOpen(), e.getClose())), mPaint);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        canvas.drawPath(path, mPaint);
    }
}
