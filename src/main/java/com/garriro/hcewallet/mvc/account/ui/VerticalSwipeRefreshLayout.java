/*
 * Lets sideways gestures pass through pull-to-refresh. Once a drag moves horizontally more than
 * the touch slop plus 60 px away from where it started, the layout stops intercepting the event
 * and the child gets it.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private float mPrevX;
    private int mTouchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference point for every later move in the same
                // gesture.
                mPrevX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // With a slop of 16 px, a drag must move more than 76 px sideways before the child
                // gets it. The 60 is raw pixels, and vertical distance is not checked.
                if (xDiff > mTouchSlop+60) {
                    return false;   //水平滑动超过阈值时不拦截,交给子view处理
                }
        }

        return super.onInterceptTouchEvent(event);
    }

}
