/*
 * Scales each page horizontally by how far its center sits from the ViewPager's center, so pages
 * narrow as they move off center.
 */
package com.garriro.hcewallet.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 按页面中心与 ViewPager 中心的距离横向缩放页面
 */
public class NewScaleTransformer implements ViewPager.PageTransformer {


    private ViewPager viewPager;

    private final static float SCALE_X = 0.1f;//缩小的比例

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            // The parent is looked up once and cached, so every later page is measured against
            // that same ViewPager.
            viewPager = (ViewPager) view.getParent();
        }

        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // Example: pager 1000px wide, page center 500px right of the pager center: offsetRate =
        // 500*0.1/1000 = 0.05, so scaleX = 0.95.
        float offsetRate = (float) offsetX * SCALE_X / viewPager.getMeasuredWidth();
        float scaleX = 1 - Math.abs(offsetRate);
        if (scaleX > 0) {
            view.setScaleX(scaleX);
        }
    }
}
