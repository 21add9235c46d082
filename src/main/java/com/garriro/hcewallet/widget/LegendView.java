/*
 * Draws a filled, anti-aliased circle as a colored legend marker, centered in the view and sized
 * to its shorter side. The color comes from the LegendStyle attribute, defaults to green and can
 * be changed later with setColor.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garriro.hcewallet.R;

public class LegendView extends View {

    private int mColor = Color.GREEN;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LegendView(Context context) {
        super(context);
        init(null);
    }

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LegendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Expects a color resource id, not a color value, and resolves it before redrawing.
     */
    public void setColor(int color) {
        mPaint.setColor(getResources().getColor(color));
        invalidate();
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LegendStyle);
            mColor = typedArray.getColor(0, mColor);
            mPaint.setColor(mColor);
            typedArray.recycle();
        } else {
            mPaint.setColor(mColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The radius is half the shorter side, so a 40 by 20 view gets a circle of radius 10
        // centered at (20, 10).
        int r = Math.min(width, height) / 2;
        canvas.drawCircle(width / 2, height / 2, r, mPaint);
    }
}
