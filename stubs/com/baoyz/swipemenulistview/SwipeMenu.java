// Stand-in for com.baoyz.swipemenulistview.SwipeMenu (SwipeMenuListView 1.3.0), written from this app's calls.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
