// Stand-in for com.yanyusong.y_divideritemdecoration.Y_DividerBuilder (y_divideritemdecoration 2.0), written from this app's calls.
package com.yanyusong.y_divideritemdecoration;

/**
 * Only top and bottom lines exist here; the library also has left and right ones.
 */
public class Y_DividerBuilder {

    private Y_SideLine topSideLine;
    private Y_SideLine bottomSideLine;

    public Y_DividerBuilder setTopSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        topSideLine = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottomSideLine = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(topSideLine, bottomSideLine);
    }
}
