// Stand-in for com.baoyz.swipemenulistview.SwipeMenuLayout (SwipeMenuListView 1.3.0): one row of SwipeMenuListView.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Holds the adapter's row view and, over its right end, the menu buttons, shown while open. */
class SwipeMenuLayout extends FrameLayout {

    interface OnItemClick {
        void onItemClick(SwipeMenuLayout layout, int index);
    }

    View contentView;
    final SwipeMenu menu;
    int position;
    private final LinearLayout menuView;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, final OnItemClick onItemClick) {
        super(context);
        this.contentView = contentView;
        this.menu = menu;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(contentView);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        menuView.setVisibility(GONE);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            button.setText(item.title);
            button.setTextSize(item.titleSize);
            button.setTextColor(item.titleColor);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The buttons lie over the right end of the row; in the library the menu sits beside the
        // content, which slides left to show it.
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    void setContentView(View view) {
        removeView(contentView);
        contentView = view;
        addView(view, 0);
    }


    /**
     * Shows the menu at once, where the library animates the slide.
     */
    void open() {
        menuView.setVisibility(VISIBLE);
    }

    void close() {
        menuView.setVisibility(GONE);
    }
}
