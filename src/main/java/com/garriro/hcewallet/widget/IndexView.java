/*
 * Draws 26 letters in equal-height cells that fill the view and maps the touch Y position onto
 * those cells. Touch handling and drawing share mTouchIndex: a touch sets it and redraws to
 * highlight the letter, and lifting or cancelling resets it to -1 and redraws. The listener fires
 * only when the cell under the finger changes, so dragging within one letter reports it once.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z side index. Touching or dragging over a letter highlights it and reports it once per change.
 */
public class IndexView extends View {

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /** Index of the letter under the finger, -1 when not touched. */
    private int mTouchIndex = -1;
    private OnIndexChangeListener mListener;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // 12 sp, so the letters follow the user's font-size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setFakeBoldText(true);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        mListener = listener;
    }

    /**
     * resolveSize keeps the 24 dp by 26×18 dp size for wrap_content, takes an exact size from the
     * layout, and caps the size at an at-most limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: 24 dp wide, 18 dp per letter.
        setMeasuredDimension(resolveSize((int) (24 * mDensity), widthMeasureSpec),
                resolveSize((int) (18 * mDensity * WORDS.length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells divide the real height, not 18 dp each, so the letters spread over whatever height
        // the layout gives.
        float cellHeight = getHeight() / (float) WORDS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the text in its cell, where ascent is negative. With a 54 px cell, ascent -33
        // and descent 9, the baseline is (54+33-9)/2 = 39 px down, which leaves 6 px above and 6
        // px below the glyphs.
        float baselineOffset = (cellHeight - fm.ascent - fm.descent) / 2;
        for (int i = 0; i < WORDS.length; i++) {
            mPaint.setColor(i == mTouchIndex ? 0xff3d6eff : 0xff86888e);
            canvas.drawText(WORDS[i], getWidth() / 2f, i * cellHeight + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // On a 520 px tall view the cells are 20 px, so y 95 gives 4, which is "E".
                int index = (int) (event.getY() / (getHeight() / (float) WORDS.length));
                // Clamped because a drag that leaves the view still sends events, with a negative
                // Y or a Y past the bottom.
                index = Math.max(0, Math.min(WORDS.length - 1, index));
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    if (mListener != null) {
                        mListener.onIndexChange(WORDS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener is not told about the release; only the highlight is cleared.
                mTouchIndex = -1;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true claims the gesture at ACTION_DOWN, which is what makes MOVE, UP and
        // CANCEL arrive here.
        return true;
    }

    public interface OnIndexChangeListener {
        void onIndexChange(String word);
    }
}
