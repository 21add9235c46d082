// Stand-in for com.torvelor.CheckBoxGroupView (a renamed text check-box group view), written from this app's calls.
package com.torvelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of equal-width text boxes. An unchecked box is outlined in the unchecked stroke colour;
 * a checked box is filled with the checked stroke colour. In SIMPLE mode a tap checks that box
 * alone, in MULTI mode it toggles the box; a tap on a checked box unchecks it. The listener gets
 * the tapped index when the box ends up checked, otherwise -1.
 * XML attributes come from com.torvelor.R; cb_checkModel takes SIMPLE (0) or MULTI (1).
 */
public class CheckBoxGroupView extends View {
    private static final int MULTI = 1;

    private final boolean mMulti;
    private final float mTextPadding;
    private final float mTextGapWidth;
    private final float mRadius;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<String> mTexts = new ArrayList<>();
    private final List<Integer> mChecked = new ArrayList<>();
    private int mCheckedTextColor;
    private int mUnCheckedTextColor;
    private int mCheckedStrokeColor;
    private int mUnCheckedStrokeColor;
    private CheckTextCheckedChangeListener mListener;

    public interface CheckTextCheckedChangeListener {
        void onCheckedChange(int index);
    }

    public CheckBoxGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxGroupView);
        mMulti = a.getInt(R.styleable.CheckBoxGroupView_cb_checkModel, 0) == MULTI;
        mTextPaint.setTextSize(a.getDimension(R.styleable.CheckBoxGroupView_cb_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        mTextPadding = a.getDimension(R.styleable.CheckBoxGroupView_cb_textPadding, 5 * density);
        mTextGapWidth = a.getDimension(R.styleable.CheckBoxGroupView_cb_textGapWidth, 10 * density);
        mRadius = a.getDimension(R.styleable.CheckBoxGroupView_cb_tagRadius, 2 * density);
        mBoxPaint.setStrokeWidth(a.getDimension(R.styleable.CheckBoxGroupView_cb_strokeWidth, density));
        mCheckedTextColor = a.getColor(R.styleable.CheckBoxGroupView_cb_checkedTextColor, Color.WHITE);
        mUnCheckedTextColor = a.getColor(R.styleable.CheckBoxGroupView_cb_unCheckedTextColor, Color.GRAY);
        mCheckedStrokeColor = a.getColor(R.styleable.CheckBoxGroupView_cb_checkedStrokeColor, Color.DKGRAY);
        mUnCheckedStrokeColor = a.getColor(R.styleable.CheckBoxGroupView_cb_unCheckedStrokeColor, Color.GRAY);
        a.recycle();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the boxes and clears every check.
     */
    public void updateTexts(List<String> texts) {
        mTexts = new ArrayList<>(texts);
        mChecked.clear();
        requestLayout();
        invalidate();
    }

    public void setListener(CheckTextCheckedChangeListener listener) {
        mListener = listener;
    }

    public void setCheckedTextColor(int color) {
        mCheckedTextColor = color;
        invalidate();
    }

    public void setUnCheckedTextColor(int color) {
        mUnCheckedTextColor = color;
        invalidate();
    }

    public void setCheckedStrokeColor(int color) {
        mCheckedStrokeColor = color;
        invalidate();
    }

    public void setUnCheckedStrokeColor(int color) {
        mUnCheckedStrokeColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float contentWidth = mTextGapWidth * Math.max(0, mTexts.size() - 1);
        for (String text : mTexts) {
            contentWidth += mTextPaint.measureText(text) + 2 * mTextPadding;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float contentHeight = fm.descent - fm.ascent + 2 * mTextPadding + mBoxPaint.getStrokeWidth();
        int width = resolveSize((int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(contentHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float boxWidth() {
        int count = mTexts.size();
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - mTextGapWidth * (count - 1);
        return free / count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTexts.isEmpty()) {
            return;
        }
        float boxWidth = boxWidth();
        float half = mBoxPaint.getStrokeWidth() / 2;
        float top = getPaddingTop() + half;
        float bottom = getHeight() - getPaddingBottom() - half;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = (top + bottom - fm.ascent - fm.descent) / 2;
        for (int i = 0; i < mTexts.size(); i++) {
            float left = getPaddingLeft() + i * (boxWidth + mTextGapWidth);
            mRect.set(left + half, top, left + boxWidth - half, bottom);
            boolean checked = mChecked.contains(i);
            mBoxPaint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            mBoxPaint.setColor(checked ? mCheckedStrokeColor : mUnCheckedStrokeColor);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mBoxPaint);
            mTextPaint.setColor(checked ? mCheckedTextColor : mUnCheckedTextColor);
            canvas.drawText(mTexts.get(i), mRect.centerX(), baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTexts.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float step = boxWidth() + mTextGapWidth;
            float x = event.getX() - getPaddingLeft();
            int index = (int) (x / step);
            if (x >= 0 && index < mTexts.size() && x - index * step <= step - mTextGapWidth) {
                toggle(index);
            }
            performClick();
        }
        return true;
    }

    private void toggle(int index) {
        boolean nowChecked = !mChecked.contains(index);
        if (!mMulti) {
            mChecked.clear();
        }
        if (nowChecked) {
            mChecked.add(index);
        } else {
            mChecked.remove(Integer.valueOf(index));
        }
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChange(nowChecked ? index : -1);
        }
    }
}
