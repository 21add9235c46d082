// Stand-in for com.yanyusong.y_divideritemdecoration.Y_SideLine (y_divideritemdecoration 2.0), written from this app's calls.
package com.yanyusong.y_divideritemdecoration;

/** One side's line: whether it is drawn, its color, and its width and end paddings in dp. */
public class Y_SideLine {

    final boolean isHave;
    final int color;
    final float widthDp;
    final float startPaddingDp;
    final float endPaddingDp;

    public Y_SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.isHave = isHave;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }
}
