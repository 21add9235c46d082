// Stand-in for com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration (y_divideritemdecoration 2.0), written from this app's calls.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Asks getDivider for each item's position and reserves and draws its top and bottom lines
 * (a null divider means no lines).
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    private int lineHeight(Y_SideLine line) {
        return line != null && line.isHave ? px(line.widthDp) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        Y_Divider divider = getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only top and bottom lines are offset and drawn here; the library's divider also carries
        // left and right side lines, which this stub has no fields for and never reserves or
        // paints.
        outRect.set(0, lineHeight(divider.topSideLine), 0, lineHeight(divider.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(params.getViewLayoutPosition());
            if (divider == null) {
                continue;
            }
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            drawLine(c, divider.topSideLine, child, top - lineHeight(divider.topSideLine), top);
            drawLine(c, divider.bottomSideLine, child, bottom, bottom + lineHeight(divider.bottomSideLine));
        }
    }

    private void drawLine(Canvas c, Y_SideLine line, View child, int top, int bottom) {
        if (line == null || !line.isHave) {
            return;
        }
        paint.setColor(line.color);
        c.drawRect(child.getLeft() + px(line.startPaddingDp), top, child.getRight() - px(line.endPaddingDp), bottom, paint);
    }
}
