/*
 * Stores a progress value from setPrgress and redraws the bar. onDraw then fills a rectangle from
 * the left edge whose width is that share of the view, across its full measured height.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garriro.hcewallet.utils.DensityUtil;

/**
 * Thin bar above a WebView showing the page's load progress (0-100) as a filled share of its width.
 */
public class WbLoadingProgresBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public WbLoadingProgresBar(Context context) {
        this(context, null);
    }

    public WbLoadingProgresBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xff3d6eff);
    }

    public void setPrgress(int progress) {
        // Out-of-range input is clamped, so 130 draws as 100 and -5 draws as 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height gives a 2 dp bar.
        int height = DensityUtil.dip2px(getContext(), 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At a width of 720 px and progress 45, the fill spans 0 to 324 px.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
