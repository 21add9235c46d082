/*
 * Lays out an mCount by mCount grid of small dots and colors the dots whose ids are in a list
 * given by the caller. The grid is built once, in the first onMeasure. Each dot gets an id of its
 * index plus one, and RelativeLayout rules place it right of its left neighbour and below the dot
 * above it. reset and changeSelectItemMode loop over the dot array, which is null until that first
 * measure, so they must only be called after the view has been measured.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SmallGestureLockViewGroup extends RelativeLayout {
    private static final String TAG = "GestureLockViewGroup";
    /**
     * 保存所有的GestureLockView
     */
    private SmallGestureLockView[] mGestureLockViews;

    /**
     * Side length of the grid; 4 gives 16 dots. Index 2 of the styled attributes replaces it, and
     * the 3 passed to getInt is only a fallback.
     */
    private int mCount = 4;

    /**
     * Chosen ids, in the same 1-based numbering as the dots' view ids.
     */
    private List<Integer> mChoose = new ArrayList<Integer>();

    private int mGestureLockViewWidth;

    /**
     * The initial 30 is replaced by 5 dp when the grid is built.
     */
    private int mMarginBetweenLockView = 30;

    private int mNoFingerOuterCircleColor = 0xffe0dbdb;
    private int mFingerOnDefault = 0xff378fc9;
    private Context mContext;

    public SmallGestureLockViewGroup(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SmallGestureLockViewGroup, defStyle, 0);
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // The switch compares raw styleable indices: 0 sets the default color, 1 the selected
            // color and 2 the grid size.
            switch (attr) {
                case 0:
                    mNoFingerOuterCircleColor = a.getColor(attr,
                            mNoFingerOuterCircleColor);
                    break;
                case 1:
                    mFingerOnDefault = a.getColor(attr, mFingerOnDefault);
                    break;
                case 2:
                    mCount = a.getInt(attr, 3);
                    break;

            }
        }
        a.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    private Paint mPaint;

    public SmallGestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The null check builds the grid only once, even though onMeasure runs many times; mCount
        // cannot change the layout after this point.
        if (mGestureLockViews == null) {
            mGestureLockViews = new SmallGestureLockView[mCount * mCount];
            // 计算每个GestureLockView的宽度
            mGestureLockViewWidth = DensityUtil.dip2px(mContext, 9);
            // 计算每个GestureLockView的间距
            mMarginBetweenLockView = DensityUtil.dip2px(mContext,
                    5);

            // 设置画笔的宽度
            mPaint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));
            for (int i = 0; i < mGestureLockViews.length; i++) {

                // 初始化每一个GestureLockView
                mGestureLockViews[i] = new SmallGestureLockView(getContext(),
                        mNoFingerOuterCircleColor, mFingerOnDefault);
                // Ids run from 1 to mCount*mCount. These are the values callers pass to
                // changeSelectItemMode, and the layout rules below refer to them.
                mGestureLockViews[i].setId(i + 1);
                // 设置参数，主要是定位GestureLockView间的位置
                RelativeLayout.LayoutParams lockerParams = new RelativeLayout.LayoutParams(
                        mGestureLockViewWidth, mGestureLockViewWidth);

                // 不是每行的第一个，则设置位置为前一个的右边
                if (i % mCount != 0) {
                    lockerParams.addRule(RelativeLayout.RIGHT_OF,
                            mGestureLockViews[i - 1].getId());
                }
                // 从第二行开始，设置为上一行同一位置View的下面
                if (i > mCount - 1) {
                    lockerParams.addRule(RelativeLayout.BELOW,
                            mGestureLockViews[i - mCount].getId());
                }
                //设置右下左上的边距

                int rightMargin = mMarginBetweenLockView;
                int bottomMargin = mMarginBetweenLockView;
                int leftMargin = 0;
                int topMargin = 0;

                // Only the first row gets a top margin and only the first column a left margin, so
                // each gap between dots is one margin wide and never doubled.
                if (i >= 0 && i < mCount) {
                    topMargin = mMarginBetweenLockView;
                }

                // 每个View都有右外边距和底外边距 第一行的有上外边距 第一列的有左外边距
                if (i % mCount == 0) {
                    leftMargin = mMarginBetweenLockView;
                }
                lockerParams.setMargins(leftMargin, topMargin, rightMargin,
                        bottomMargin);
                mGestureLockViews[i].setMode(SmallGestureLockView.Mode.STATUS_DEFAULT);
                addView(mGestureLockViews[i], lockerParams);

            }
        }
    }


    /**
     * Clears the stored choice and puts every dot back to the default color.
     */
    public void reset() {
        mChoose.clear();
        for (SmallGestureLockView view : mGestureLockViews) {
            view.setMode(SmallGestureLockView.Mode.STATUS_DEFAULT);
        }

        invalidate();
    }


    /**
     * Replaces the stored choice with the given ids and switches the matching dots to the selected
     * color. Dots not in the list keep their current mode, so call reset first to clear an earlier
     * pattern. With mCount 4, passing 1 and 5 selects the top-left dot and the first dot of the
     * second row.
     */
    public void changeSelectItemMode(List<Integer> selectList) {
        mChoose.clear();
        mChoose.addAll(selectList);
        for (SmallGestureLockView view : mGestureLockViews) {
            if (mChoose.contains(view.getId())) {
                view.setMode(SmallGestureLockView.Mode.STATUS_SELECT);
            }
        }
        invalidate();
    }


}
