/*
 * Shows five order-status tabs in a row and highlights the last one tapped. A tap clears every tab
 * through reset, then marks the tapped tab as selected with white text. It also reports the tap to
 * the listener through the callback for that tab. selectPosition holds the current tab index, so
 * tapping the selected tab again restyles it but fires no callback. perFirmClick selects a tab by
 * index through the same click path.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.hcewallet.R;

public class OrderProcessView extends RelativeLayout implements View.OnClickListener {


    private TextView mTvAll;
    private TextView mTvWattingToaccept;
    private TextView mTvWattingTopay;
    private TextView mTvWattingConfirm;
    private TextView mTvSuccess;
    /**
     * -1 means no tab has been chosen yet, so the first tap on any tab, including index 0, fires
     * its callback.
     */
    private int selectPosition = -1;

    /**
     * Only the two-argument constructor inflates the tabs and registers the clicks. With this
     * constructor or the three-argument one, the tab fields stay null.
     */
    public OrderProcessView(Context context) {
        super(context);
    }

    public OrderProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the tabs become children of this layout and the returned view
        // is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tabviews, this, true);
        mTvAll = (TextView) view.findViewById(R.id.tv_all);
        mTvWattingToaccept = (TextView) view.findViewById(R.id.tv_watting_toaccept);
        mTvWattingTopay = (TextView) view.findViewById(R.id.tv_watting_topay);
        mTvWattingConfirm = (TextView) view.findViewById(R.id.tv_watting_confirm);
        mTvSuccess = (TextView) view.findViewById(R.id.tv_success);
        initListener();
    }

    public OrderProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnItemClickListener mOnClickTabItemListener;

    /**
     * The listener is optional. With none set, taps still change the selection and its styling.
     */
    public void setOnClickTabItemLisener(OnItemClickListener mOnClickTabItemListener) {
        this.mOnClickTabItemListener = mOnClickTabItemListener;
    }

    /**
     * Each callback matches one tab in order: clickone for tv_all (0) through clickfive for
     * tv_success (4).
     */
    public interface OnItemClickListener {
        void clickone();

        void clicktwo();

        void clickthree();

        void clickfour();
        void clickfive();
    }

    private void initListener() {
        mTvAll.setOnClickListener(this);
        mTvWattingToaccept.setOnClickListener(this);
        mTvWattingTopay.setOnClickListener(this);
        mTvWattingConfirm.setOnClickListener(this);
        mTvSuccess.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // The check runs before selectPosition is updated. Example: with tab 2 selected,
                // tapping tab 2 skips clickthree, while tapping tab 0 calls clickone.
                if (mOnClickTabItemListener != null && selectPosition != 0)
                    mOnClickTabItemListener.clickone();
                selectPosition = 0;
                // reset paints every tab's text in the primary color, so the white color must be
                // set after it. The other order would leave the chosen tab primary.
                reset(selectPosition);
                mTvAll.setSelected(true);
                mTvAll.setTextColor(getResources().getColor(R.color.common_textcolor_white));
                break;
            case R.id.tv_watting_toaccept:
                if (mOnClickTabItemListener != null && selectPosition != 1)
                    mOnClickTabItemListener.clicktwo();
                selectPosition = 1;
                reset(selectPosition);
                mTvWattingToaccept.setSelected(true);
                mTvWattingToaccept.setTextColor(getResources().getColor(R.color.common_textcolor_white));

                break;
            case R.id.tv_watting_topay:
                if (mOnClickTabItemListener != null && selectPosition != 2)
                    mOnClickTabItemListener.clickthree();
                selectPosition = 2;
                reset(selectPosition);
                mTvWattingTopay.setSelected(true);
                mTvWattingTopay.setTextColor(getResources().getColor(R.color.common_textcolor_white));

                break;
            case R.id.tv_watting_confirm:
                if (mOnClickTabItemListener != null && selectPosition != 3)
                    mOnClickTabItemListener.clickfour();
                selectPosition = 3;
                reset(selectPosition);
                mTvWattingConfirm.setSelected(true);
                mTvWattingConfirm.setTextColor(getResources().getColor(R.color.common_textcolor_white));

                break;
            case R.id.tv_success:
                if (mOnClickTabItemListener != null && selectPosition != 4)
                    mOnClickTabItemListener.clickfive();
                selectPosition = 4;
                reset(selectPosition);
                mTvSuccess.setSelected(true);
                mTvSuccess.setTextColor(getResources().getColor(R.color.common_textcolor_white));
                break;
        }
    }

    /**
     * Sets the selected flag only for the tab at position and sets all five texts to the primary
     * color. It does not change selectPosition, so a direct call leaves no tab with white text.
     */
    public void reset(int position) {
        mTvAll.setSelected(position == 0 ? true : false);
        mTvWattingToaccept.setSelected(position == 1 ? true : false);
        mTvWattingTopay.setSelected(position == 2 ? true : false);
        mTvWattingConfirm.setSelected(position == 3 ? true : false);
        mTvSuccess.setSelected(position == 4 ? true : false);

        mTvAll.setTextColor(getResources().getColor(R.color.common_textcolor_primary));
        mTvWattingToaccept.setTextColor(getResources().getColor(R.color.common_textcolor_primary));
        mTvWattingTopay.setTextColor(getResources().getColor(R.color.common_textcolor_primary));
        mTvWattingConfirm.setTextColor(getResources().getColor(R.color.common_textcolor_primary));
        mTvSuccess.setTextColor(getResources().getColor(R.color.common_textcolor_primary));
    }


    /**
     * Any index outside 0 to 4 does nothing. performClick goes through onClick, so the callback
     * fires only when the index differs from the current selection.
     */
    public void perFirmClick(int pisition) {
        switch (pisition) {
            case 0:
                mTvAll.performClick();
                break;
            case 1:
                mTvWattingToaccept.performClick();
                break;
            case 2:
                mTvWattingTopay.performClick();
                break;
            case 3:
                mTvWattingConfirm.performClick();
                break;
            case 4:
                mTvSuccess.performClick();
                break;
        }
    }
}
