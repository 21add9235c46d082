/*
 * Supplies ItemTouchHelperExtension with a callback that never reorders rows, turns off long-press
 * drag and does nothing when a swipe completes. Its real work is in onChildDraw, which slides the
 * mViewContent view of MainRecyclerAdapter and MessageAdapter holders sideways by the gesture
 * offset. Rows of view type 273 are left out of both the movement flags and the drawing.
 */
package com.garriro.hcewallet.mvc.home.listener;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.garriro.hcewallet.mvc.home.adapter.MainRecyclerAdapter;
import com.garriro.hcewallet.mvc.home.adapter.MessageAdapter;
import com.garriro.hcewallet.widget.itemtouchhelperextension.ItemTouchHelperExtension;

public class ItemTouchHelperCallback extends ItemTouchHelperExtension.Callback {
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        // Returning false declines every move, so no two rows swap places.
        return false;
    }

    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder itemHolder) {
        // Rows of view type 273 get zero flags, so the helper gives them no movement, matching the
        // early return in onChildDraw.
        return itemHolder.getItemViewType() == 273 ? 0 : makeMovementFlags(3, 16);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {//拖拽响应
        // Skipping type 273 here keeps those rows in place even if a draw call reaches them.
        if (viewHolder.getItemViewType() == 273) {
            return;
        }
        if (dX == 0f) {//判断是否滑动，这样保证了在点击时不会出现滑动功能
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else if (Math.abs(dX) > Math.abs(dY)) {
            // Only a mostly horizontal offset moves the row: dX -120 with dY 10 sets translationX
            // to -120, while dX 5 with dY 40 changes nothing; holders of any other class are also
            // left as they are.
            if (viewHolder instanceof MainRecyclerAdapter.ItemBaseViewHolder) {
                ((MainRecyclerAdapter.ItemBaseViewHolder) viewHolder).mViewContent.setTranslationX(dX);//设置真正显示的那个view的X值
            } else if (viewHolder instanceof MessageAdapter.ItemBaseViewHolder) {
                ((MessageAdapter.ItemBaseViewHolder) viewHolder).mViewContent.setTranslationX(dX);//设置真正显示的那个view的X值
            }
        }
    }
}
