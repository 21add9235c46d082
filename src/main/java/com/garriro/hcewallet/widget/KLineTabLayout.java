/*
 * Displays a row of seven period tabs for a K-line chart and reports which one the user picks.
 * Each tab view uses this layout as its click listener. onClick maps the tapped view to a
 * position, clears every tab's selected state, selects the tapped one and notifies the listener.
 * The hour tab starts selected, and no callback fires for that initial state. Tapping the tab that
 * is already current returns early, so the listener hears only changes.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.hcewallet.R;

public class KLineTabLayout extends LinearLayout implements View.OnClickListener {
    private final TextView mTv_line;
    private final TextView tv1Min;
    private final TextView tv5Min;
    private final TextView tv15Min;
    private final TextView tv30Min;
    private final TextView tvHour;
    private final TextView tvDay;
    /**
     * Optional; while it is unset, clicks still move the selection but nothing is notified.
     */
    OnTabSelectListener mOnTabSelectListener;

    public KLineTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.kline_tab, this);
        mTv_line = (TextView) findViewById(R.id.tv_line);
        tv1Min = (TextView) findViewById(R.id.tv_1_min);
        tv5Min = (TextView) findViewById(R.id.tv_5_min);
        tv15Min = (TextView) findViewById(R.id.tv_15_min);
        tv30Min = (TextView) findViewById(R.id.tv_30_min);
        tvHour = (TextView) findViewById(R.id.tv_hour);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvHour.setSelected(true);
        mTv_line.setOnClickListener(this);
        tv1Min.setOnClickListener(this);
        tv5Min.setOnClickListener(this);
        tv15Min.setOnClickListener(this);
        tv30Min.setOnClickListener(this);
        tvHour.setOnClickListener(this);
        tvDay.setOnClickListener(this);
    }


    // the hour tab, selected above
    private int currentPos = 5;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                if (currentPos == 6) {
                    return;
                }
                currentPos = 6;
                setTabTvVisible();
                tvDay.setSelected(true);
                break;
            case R.id.tv_hour:
                if (currentPos == 5) {
                    return;
                }
                currentPos = 5;
                setTabTvVisible();
                tvHour.setSelected(true);
                break;
            case R.id.tv_15_min:
                if (currentPos == 3) {
                    return;
                }
                currentPos = 3;
                setTabTvVisible();
                tv15Min.setSelected(true);
                break;
            case R.id.tv_1_min:
                if (currentPos == 1) {
                    return;
                }
                currentPos = 1;
                setTabTvVisible();
                tv1Min.setSelected(true);
                break;
            case R.id.tv_5_min:
                if (currentPos == 2) {
                    return;
                }
                currentPos = 2;
                setTabTvVisible();
                tv5Min.setSelected(true);
                break;
            case R.id.tv_30_min:
                if (currentPos == 4) {
                    return;
                }
                currentPos = 4;
                setTabTvVisible();
                tv30Min.setSelected(true);
                break;
            case R.id.tv_line:
                if (currentPos == 0) {
                    return;
                }
                currentPos = 0;
                setTabTvVisible();
                mTv_line.setSelected(true);
                break;
        }

        // Reached only after the selection changed, since every same-tab case returns before this
        // point.
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onTabSelect(currentPos);
        }
    }

    /**
     * Deselects all seven tabs so that only the one selected right after this call stays
     * highlighted.
     */
    private void setTabTvVisible() {
        mTv_line.setSelected(false);
        tv1Min.setSelected(false);
        tv5Min.setSelected(false);
        tv15Min.setSelected(false);
        tv30Min.setSelected(false);
        tvHour.setSelected(false);
        tvDay.setSelected(false);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        mOnTabSelectListener = onTabSelectListener;
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

}
