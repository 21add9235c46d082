// Stand-in for com.bottom.NavigationController (PagerBottomTabStrip-style bottom bar), written from this app's calls.
package com.bottom;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bottom.item.BaseTabItem;
import com.bottom.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one item checked. A tap on an item selects it and pages the bound ViewPager; paging the
 * ViewPager selects the matching item. Tapping the selected item again reports onRepeat.
 */
public class NavigationController {
    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private ViewPager mViewPager;
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        if (!items.isEmpty()) {
            mSelected = 0;
            items.get(0).setChecked(true);
            for (int i = 1; i < items.size(); i++) {
                items.get(i).setChecked(false);
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected && position < mItems.size()) {
                    select(position);
                }
            }
        });
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    private void select(int index) {
        int old = mSelected;
        if (index == old) {
            for (OnTabItemSelectedListener listener : mListeners) {
                listener.onRepeat(index);
            }
            return;
        }
        mSelected = index;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mItems.get(index).setChecked(true);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index, false);
        }
        for (OnTabItemSelectedListener listener : mListeners) {
            listener.onSelected(index, old);
        }
    }
}
