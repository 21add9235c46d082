package com.garriro.hcewallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The K-line cursor: a vertical line over the charts at the highlighted entry's x pixel.
 */
public class VerticalView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCenterPoint;

    public VerticalView(Context context) {
        this(context, null);
    }

    public VerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xff86888e);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * @param centerPoint x of the line in px, relative to this view
     */
    public void setCenterPoint(float centerPoint) {
        mCenterPoint = centerPoint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(mCenterPoint, 0, mCenterPoint, getHeight(), mPaint);
    }
}
