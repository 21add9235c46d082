/*
 * Binds the three view fields of C2CFragment and routes clicks on the order and entry-order labels
 * to onViewClicked. References to the two clickable views are kept so that unbind can detach their
 * listeners before dropping them.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class C2CFragment_ViewBinding implements Unbinder {

    private C2CFragment target;
    private View orderTvView;
    private View entryOrdersTvView;

    @UiThread
    public C2CFragment_ViewBinding(final C2CFragment target, View source) {
        this.target = target;

        target.mBar = Utils.findRequiredView(source, R.id.fragment_c2c_bar, "field 'mBar'");
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_c2c_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_c2c_viewpager, "field 'mViewPager'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.order_tv, "method 'onViewClicked'");
        orderTvView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap does not open the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.entry_orders_tv, "method 'onViewClicked'");
        entryOrdersTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        C2CFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mBar = null;
        target.mSmartTabLayout = null;
        target.mViewPager = null;

        // Listeners are removed so the views no longer call into the fragment after unbind.
        orderTvView.setOnClickListener(null);
        orderTvView = null;
        entryOrdersTvView.setOnClickListener(null);
        entryOrdersTvView = null;
    }
}
