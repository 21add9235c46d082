/*
 * Adds a 15 dp right offset after every item of a RecyclerView and leaves the other sides at the
 * default offsets.
 */
package com.garriro.hcewallet.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.utils.Utils;

public class RecyclerItemLine extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = (int) Utils.convertDpToPixel(15);// 距离右边边距
    }
}
