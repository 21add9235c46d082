/*
 * Draws one filled dot whose color depends on its Mode. onMeasure works out the center and radius
 * from the smaller side of the measured size. onDraw picks the default or selected color from the
 * current mode, and setMode changes the mode and asks for a redraw.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class SmallGestureLockView extends View {
    private static final String TAG = SmallGestureLockView.class
            .getSimpleName();

    /**
     * STATUS_DEFAULT draws the first color passed to the constructor and STATUS_SELECT draws the
     * second.
     */
    enum Mode {
        STATUS_DEFAULT,
        STATUS_SELECT,
    }

    private Mode mCurrentStatus = Mode.STATUS_DEFAULT;

    /**
     * 外环颜色
     */
    private int mColorOutterDefault;

    /**
     * 手指滑入的背景色
     */
    private int mColorSelect;

    /**
     * 宽度
     */
    private int mWidth;
    /**
     * 高度
     */
    private int mHeight;

    /**
     * 绘制时控制画笔粗细
     */
    private int mStrokeWidth = 2;

    /**
     * 所有绘制圆圈时的画笔
     */
    private Paint mPaint;

    private int mCenterX;
    private int mCenterY;

    private int mRadius;

    public SmallGestureLockView(Context context, int colorOutterDefault,
                                int ringSelect) {
        super(context);
        mColorOutterDefault = colorOutterDefault;
        mColorSelect = ringSelect;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller side keeps the circle inside a non-square area. For a 20 by 30 px spec the
        // side is 20, both center coordinates are 10, and the radius is 10 minus 2/2, which is 9.
        // The center is taken from the smaller side on both axes.
        mWidth = mWidth < mHeight ? mWidth : mHeight;
        mCenterX = mCenterY = mRadius = mWidth / 2;
        mRadius -= mStrokeWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (mCurrentStatus) {
            case STATUS_DEFAULT:
                mPaint.setColor(mColorOutterDefault);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setStrokeWidth(2);
                canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
                break;
            case STATUS_SELECT:
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorSelect);
                mPaint.setStrokeWidth(2);
                canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
                break;

            default:
                break;
        }
    }


    public void setMode(Mode status) {
        mCurrentStatus = status;
        // invalidate schedules onDraw so the new color appears.
        invalidate();
    }

}
