/*
 * Shows a bottom popup, built on BasePopupWindow, that slides up over 300 ms and slides back down
 * on dismiss. It offers two choices and a close row. The type string picks which of the two
 * choices is drawn in the highlight colour when the popup is built. A tap on a choice reports
 * index 0 or 1 to the listener and then dismisses, while the third row only dismisses.
 */
package com.garriro.hcewallet.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.garriro.hcewallet.R;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromBottomPopup extends BasePopupWindow implements View.OnClickListener {

    private OnPopupClickListener mClickListener;
    private String type;

    /**
     * The base constructor creates the content view through onCreateContentView, so bindEvent can
     * find views here. type must be assigned before bindEvent and must not be null.
     */
    public SlideFromBottomPopup(Context context,String type) {
        super(context);
        this.type = type;
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Moves from one full height below to the resting position in 300 ms; the dismiss
        // animation runs the same path in reverse.
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_bottom);
    }

    private void bindEvent(){
        TextView mLimited = findViewById(R.id.popup_bottom_one);
        mLimited.setOnClickListener(this);
        TextView mMarket = findViewById(R.id.popup_bottom_two);
        mMarket.setOnClickListener(this);
        findViewById(R.id.popup_bottom_three).setOnClickListener(this);

        // Only the exact string "LIMITED" highlights the first option; any other value highlights
        // the second.
        if(type.equals("LIMITED")){
            mLimited.setTextColor(Color.parseColor("#FFCD38"));
            mMarket.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            mLimited.setTextColor(Color.parseColor("#FFFFFF"));
            mMarket.setTextColor(Color.parseColor("#FFCD38"));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The listener must be set before the user taps either choice; the close row does not use
        // it.
        switch (v.getId()) {
            case R.id.popup_bottom_one:
                mClickListener.onItemClick(0);
                dismiss();
                break;
            case R.id.popup_bottom_two:
                mClickListener.onItemClick(1);
                dismiss();
                break;
            case R.id.popup_bottom_three:
                dismiss();
                break;
        }
    }

    public void setOnItemClickListener(OnPopupClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnPopupClickListener {
        void onItemClick(int type);
    }
}
