/*
 * Custom title bar that inflates its own layout into this RelativeLayout and reads the title,
 * right-side text, right-side icon and a finish flag from XML attributes. A left tap either
 * finishes the hosting Activity or, when the flag is false, goes to the listener; a right tap
 * always goes to the listener.
 */
package com.garriro.hcewallet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.hcewallet.R;

public class TitleBar extends RelativeLayout {
    private TextView mLeftText;
    private TextView mTitleText;
    private TextView mRightText;
    private boolean isFinish;
    private Context mContext;
    private OnTitleBarItemClickListener onTitleBarItemClickListener;

    public void setOnTitleBarItemClickListener(OnTitleBarItemClickListener onTitleBarItemClickListener) {
        this.onTitleBarItemClickListener = onTitleBarItemClickListener;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for the left-click handler, which finishes it when it is an Activity.
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.widght_title_bar_view, this);
        mLeftText = (TextView) view.findViewById(R.id.left_tv);
        mTitleText = (TextView) view.findViewById(R.id.title_tv);
        mRightText = (TextView) view.findViewById(R.id.right_tv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (typedArray != null) {
            // Attributes are read by position in R.styleable.TitleBar. The flag defaults to true,
            // so a bar built in code with null attrs finishes its Activity on a left tap.
            isFinish = typedArray.getBoolean(0, true);
            mTitleText.setText(typedArray.getString(3));
            mRightText.setText(typedArray.getString(2));
            // A missing drawable attribute gives null, which clears the right-side icon.
            mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, typedArray.getDrawable(1), null);
            typedArray.recycle();
        }
        mLeftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinish) {
                    // When the flag is true but the context is not an Activity, the tap does
                    // nothing and the listener is not called.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                } else {
                    if (onTitleBarItemClickListener != null) {
                        onTitleBarItemClickListener.onClickLeft(v);
                    }
                }
            }
        });
        mRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleBarItemClickListener != null) {
                    onTitleBarItemClickListener.onClickRight(v);
                }
            }
        });
    }

    public interface OnTitleBarItemClickListener {
        void onClickLeft(View v);

        void onClickRight(View v);
    }
}
