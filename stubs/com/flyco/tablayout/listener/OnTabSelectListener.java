// Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout), written from this app's calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
