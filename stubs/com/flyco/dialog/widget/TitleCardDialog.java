// Part of the stand-ins for FlycoDialog 1.3.x, written from this app's calls: the optional title and the white
// card that NormalDialog and NormalListDialog share.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;

abstract class TitleCardDialog<T extends TitleCardDialog<T>> extends BaseDialog<T> {
    private String mTitle;
    private boolean mTitleShow = true;

    TitleCardDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public T title(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T isTitleShow(boolean titleShow) {
        mTitleShow = titleShow;
        return (T) this;
    }

    /**
     * A vertical card with white rounded corners, the title on top when it is set and shown.
     */
    LinearLayout createCard(int pad, int titleBottomPad) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        root.setBackground(background);

        if (mTitleShow && mTitle != null) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(pad, pad, pad, titleBottomPad);
            root.addView(title);
        }
        return root;
    }
}
