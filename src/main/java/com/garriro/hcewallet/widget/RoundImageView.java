package com.garriro.hcewallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to rounded corners. Until setCornerRadiiDP is called it is clipped to a circle
 * (the user avatar).
 */
public class RoundImageView extends ImageView {

    /** Corner radii in px as Path.addRoundRect takes them (x, y per corner); null means a circle. */
    private float[] mRadii;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Radii in dp, clockwise from the top-left corner.
     */
    public void setCornerRadiiDP(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float density = getResources().getDisplayMetrics().density;
        mRadii = new float[]{
                topLeft * density, topLeft * density,
                topRight * density, topRight * density,
                bottomRight * density, bottomRight * density,
                bottomLeft * density, bottomLeft * density};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mClipPath.reset();
        mRect.set(0, 0, width, height);
        if (mRadii == null) {
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
