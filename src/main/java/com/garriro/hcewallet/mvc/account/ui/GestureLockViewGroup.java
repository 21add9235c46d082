package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3 × 3 gesture pad. The finger links points (ids 1-9, row by row, as SmallGestureLockViewGroup
 * numbers them); on release the sequence is either recorded (setting mode: first drawing, then a
 * confirming one) or checked against the answer (unlock mode). A wrong pattern is drawn red until
 * resetToNoFinger or the next touch.
 */
public class GestureLockViewGroup extends RelativeLayout {

    private static final int COUNT = 3;
    /** Fewest points a new pattern must link. */
    private static final int MIN_POINTS = 4;
    /** Wrong unlock attempts before onUnmatchedExceedBoundary. */
    private static final int MAX_TRY_TIMES = 5;

    private static final int COLOR_NO_FINGER = 0xffe0dbdb;
    private static final int COLOR_FINGER_ON = 0xff378fc9;
    private static final int COLOR_WRONG = 0xfff24e4e;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /** Centres of the points, index = id - 1. */
    private final float[] mCenterX = new float[COUNT * COUNT];
    private final float[] mCenterY = new float[COUNT * COUNT];
    private float mRadius;

    private final List<Integer> mChoose = new ArrayList<Integer>();
    private float mFingerX;
    private float mFingerY;
    private boolean mTouching;
    private boolean mWrong;

    private boolean mFirstSet;
    private int[] mAnswer;
    private int mTryTimes = MAX_TRY_TIMES;

    private OnGestureLockViewListener mListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * true: record a new pattern (drawn twice); false: check drawings against setAnswer's pattern.
     */
    public void isFirstSet(boolean firstSet) {
        mFirstSet = firstSet;
        mAnswer = null;
    }

    public void setAnswer(int[] answer) {
        mAnswer = answer;
    }

    /**
     * The pattern recorded by the first drawing in setting mode.
     */
    public int[] getAnswer() {
        return mAnswer;
    }

    /**
     * Setting mode starts over: the next drawing is a first drawing again.
     */
    public void resetAnswer() {
        mAnswer = null;
    }

    /**
     * Ids of the points linked by the last drawing, in order.
     */
    public List<Integer> getChoose() {
        return mChoose;
    }

    /**
     * Clears the drawn pattern and its right/wrong colour.
     */
    public void resetToNoFinger() {
        mChoose.clear();
        mWrong = false;
        mTouching = false;
        invalidate();
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        float cell = side / COUNT;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        mRadius = cell * 0.3f;
        for (int i = 0; i < COUNT * COUNT; i++) {
            mCenterX[i] = left + cell * (i % COUNT + 0.5f);
            mCenterY[i] = top + cell * (i / COUNT + 0.5f);
        }
        mPaint.setStrokeWidth(mRadius / 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = mWrong ? COLOR_WRONG : COLOR_FINGER_ON;
        for (int i = 0; i < COUNT * COUNT; i++) {
            boolean chosen = mChoose.contains(i + 1);
            mPaint.setColor(chosen ? activeColor : COLOR_NO_FINGER);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius, mPaint);
            if (chosen) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius / 3, mPaint);
            }
        }
        if (mChoose.isEmpty()) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < mChoose.size(); i++) {
            int index = mChoose.get(i) - 1;
            if (i == 0) {
                mPath.moveTo(mCenterX[index], mCenterY[index]);
            } else {
                mPath.lineTo(mCenterX[index], mCenterY[index]);
            }
        }
        if (mTouching) {
            mPath.lineTo(mFingerX, mFingerY);
        }
        mPaint.setColor(activeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetToNoFinger();
                mTouching = true;
                trackFinger(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                trackFinger(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                if (!mChoose.isEmpty()) {
                    onPatternFinished();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void trackFinger(float x, float y) {
        mFingerX = x;
        mFingerY = y;
        for (int i = 0; i < COUNT * COUNT; i++) {
            float dx = x - mCenterX[i];
            float dy = y - mCenterY[i];
            if (dx * dx + dy * dy < mRadius * mRadius && !mChoose.contains(i + 1)) {
                mChoose.add(i + 1);
                if (mListener != null) {
                    mListener.onBlockSelected(i + 1);
                }
            }
        }
        invalidate();
    }

    private void onPatternFinished() {
        int[] pattern = new int[mChoose.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = mChoose.get(i);
        }
        if (mFirstSet && mAnswer == null) {
            // First drawing of a new pattern: kept as the answer the confirming drawing must match.
            boolean accepted = pattern.length >= MIN_POINTS;
            mWrong = !accepted;
            if (accepted) {
                mAnswer = pattern;
            }
            if (mListener != null) {
                mListener.onFirstSetPattern(accepted);
            }
            return;
        }
        boolean matched = Arrays.equals(pattern, mAnswer);
        mWrong = !matched;
        boolean exceeded = false;
        if (!mFirstSet) {
            mTryTimes = matched ? MAX_TRY_TIMES : mTryTimes - 1;
            exceeded = mTryTimes == 0;
            if (exceeded) {
                mTryTimes = MAX_TRY_TIMES;
            }
        }
        if (mListener != null) {
            mListener.onGestureEvent(matched);
            if (exceeded) {
                mListener.onUnmatchedExceedBoundary();
            }
        }
    }

    public interface OnGestureLockViewListener {
        /** A point was linked; cId is its id (1-9). */
        void onBlockSelected(int cId);

        /** A drawing was checked against the answer. */
        void onGestureEvent(boolean matched);

        /** MAX_TRY_TIMES wrong unlock drawings in a row. */
        void onUnmatchedExceedBoundary();

        /** Setting mode, first drawing: true if it was long enough to become the answer. */
        void onFirstSetPattern(boolean firstSet);
    }
}
