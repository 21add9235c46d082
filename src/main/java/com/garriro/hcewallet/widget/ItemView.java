/*
 * Builds a settings-style row: a left and a right label between optional top and bottom divider
 * lines, configured from XML attributes or setters. The constructor inflates the layout into this
 * RelativeLayout, applies the styled attributes to the views it found, then attaches the click
 * handler. This order is needed because both later steps touch views that exist only after
 * inflation. When the copy attribute is set, tapping the right label copies its text through
 * AddressUtil.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;

public class ItemView extends RelativeLayout {

    private View mTopLine;
    private TextView mLeftText;
    private View mBottomLine;
    private TextView mRightText;
    /**
     * Set once from the attributes; stays false unless the copy attribute is true.
     */
    private boolean mIsRightCopy;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAttrs(attrs);
        initEvent();
    }

    /**
     * The listener is always attached, but it copies only when mIsRightCopy was enabled.
     */
    private void initEvent() {
        mRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsRightCopy){
                    AddressUtil.copyAddress(getContext(), mRightText.getText().toString());
                }
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.weight_item_view, this);
        mTopLine = view.findViewById(R.id.top_line);
        mLeftText = (TextView) view.findViewById(R.id.left_tv);
        mRightText = (TextView) view.findViewById(R.id.right_tv);
        mBottomLine = view.findViewById(R.id.bottom_line);
    }

    /**
     * Reads the ItemView styleable attributes by index. When no attribute is given, getIndexCount
     * is 0 and the layout's own defaults stay. Divider and label visibility default to shown, the
     * copy flag to off and the left text color to common_666666. Missing strings and drawables
     * come back null, which clears the text or leaves that side without an icon.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemView);
        if (typedArray != null && typedArray.getIndexCount() > 0) {
            mTopLine.setVisibility(typedArray.getBoolean(12, true) ? VISIBLE : GONE);
            mLeftText.setText(typedArray.getString(1));
            mLeftText.setCompoundDrawablesWithIntrinsicBounds(typedArray.getDrawable(3), null, typedArray.getDrawable(4), null);
            mLeftText.setTextColor(typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.common_666666)));
            mRightText.setText(typedArray.getString(5));
            mRightText.setCompoundDrawablesWithIntrinsicBounds(typedArray.getDrawable(7), null, typedArray.getDrawable(8), null);
            mBottomLine.setVisibility(typedArray.getBoolean(9, true) ? VISIBLE : GONE);
            mLeftText.setVisibility(typedArray.getBoolean(10, true) ? VISIBLE : GONE);
            mRightText.setVisibility(typedArray.getBoolean(11, true) ? VISIBLE : GONE);
            // 右边的文本是否可以复制
            mIsRightCopy = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

    public void setLeftText(String leftText) {
        mLeftText.setText(leftText);
    }

    public void setLeftText(@StringRes int leftText) {
        mLeftText.setText(leftText);
    }

    public void setRightText(String rightText) {
        mRightText.setText(rightText);
    }

    public void setRightText(@StringRes int rightText) {
        mRightText.setText(rightText);
    }

    /**
     * Each argument is a drawable resource id or null; null leaves that side without an icon. Left
     * and right here mean the start and end sides of the left label.
     */
    public void setLeftIcon(@DrawableRes Integer left, @DrawableRes Integer right) {
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(left == null ? null : ContextCompat.getDrawable(getContext(), left)
                , null
                , right == null ? null : ContextCompat.getDrawable(getContext(), right)
                , null);
    }

    /**
     * Same as setLeftIcon but applied to the right label.
     */
    public void setReghtIcon(@DrawableRes Integer left, @DrawableRes Integer right) {
        mRightText.setCompoundDrawablesWithIntrinsicBounds(left == null ? null : ContextCompat.getDrawable(getContext(), left)
                , null
                , right == null ? null : ContextCompat.getDrawable(getContext(), right)
                , null);
    }


}
