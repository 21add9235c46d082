/*
 * Drops swipes while mScroll is false by refusing to intercept or consume touches, which leaves
 * them to the children. When mScroll is true it behaves as a plain ViewPager.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off with setScroll(false); setCurrentItem still works.
 */
public class MyViewPager extends ViewPager {

    private boolean mScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        mScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && skips the super call when swiping is off, so ViewPager never begins tracking a
        // drag.
        return mScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScroll && super.onTouchEvent(ev);
    }
}
