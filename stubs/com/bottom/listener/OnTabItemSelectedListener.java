// Stand-in for com.bottom.listener.OnTabItemSelectedListener (PagerBottomTabStrip-style bottom bar), written from this app's calls.
package com.bottom.listener;

public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
