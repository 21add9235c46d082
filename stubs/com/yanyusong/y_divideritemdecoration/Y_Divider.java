// Stand-in for com.yanyusong.y_divideritemdecoration.Y_Divider (y_divideritemdecoration 2.0), written from this app's calls.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {

    final Y_SideLine topSideLine;
    final Y_SideLine bottomSideLine;

    Y_Divider(Y_SideLine topSideLine, Y_SideLine bottomSideLine) {
        this.topSideLine = topSideLine;
        this.bottomSideLine = bottomSideLine;
    }
}
