// Stand-in for com.flyco.dialog.widget.NormalDialog (FlycoDialog 1.3.x), written from this app's calls.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Content and a row of two buttons. Buttons and their listeners are
 * counted from the left. A button without a listener dismisses the dialog. Listeners are read on
 * click, so they may be set after show().
 */
public class NormalDialog extends TitleCardDialog<NormalDialog> {
    private String mContent;
    /**
     * Fixed at two here, while the library's btnNum accepts one to three buttons.
     */
    private static final int BTN_NUM = 2;
    private String[] mBtnTexts = {};
    private OnBtnClickL[] mBtnClickLs = {};

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mBtnClickLs = onBtnClickLs;
    }

    @Override
    public View onCreateView() {
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        // No title row is built here, while the library's dialog shows a title unless
        // isTitleShow(false) is called.
        LinearLayout root = createCard(pad);
        TextView content = new TextView(mContext);
        content.setText(mContent);
        content.setTextSize(15);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(pad, pad, pad, pad);
        root.addView(content);
        root.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        for (int i = 0; i < BTN_NUM; i++) {
            if (i > 0) {
                buttons.addView(divider(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(mContext);
            button.setText(i < mBtnTexts.length ? mBtnTexts[i]
                    : mContext.getString(i == BTN_NUM - 1 ? android.R.string.ok : android.R.string.cancel));
            button.setTextSize(15);
            button.setTextColor(Color.BLACK);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mBtnClickLs.length && mBtnClickLs[index] != null) {
                        mBtnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    private View divider() {
        View divider = new View(mContext);
        divider.setBackgroundColor(Color.LTGRAY);
        return divider;
    }

    @Override
    public void setUiBeforShow() {
    }
}
