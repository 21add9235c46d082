// Part of the stand-ins for FlycoDialog 1.3.x, written from this app's calls: the white card that NormalDialog and
// NormalListDialog share (the app sets no title on them, only hides it).
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.base.BaseDialog;

abstract class TitleCardDialog<T extends TitleCardDialog<T>> extends BaseDialog<T> {
    TitleCardDialog(Context context) {
        super(context);
    }

    /** No title is set, so there is none to hide. */
    @SuppressWarnings("unchecked")
    public T isTitleShow(boolean titleShow) {
        return (T) this;
    }

    /**
     * A vertical card with white rounded corners.
     */
    LinearLayout createCard(int pad) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        root.setBackground(background);
        return root;
    }
}
