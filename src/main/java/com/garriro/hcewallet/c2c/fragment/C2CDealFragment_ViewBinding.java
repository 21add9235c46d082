/*
 * Wires the tab strip and pager fields of C2CDealFragment from the inflated view and clears them
 * again on unbind. It holds the fragment only between those two calls.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class C2CDealFragment_ViewBinding implements Unbinder {

    private C2CDealFragment target;

    /**
     * Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
     */
    @UiThread
    public C2CDealFragment_ViewBinding(C2CDealFragment target, View source) {
        this.target = target;

        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_c2c_deal_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_c2c_deal_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        C2CDealFragment target = this.target;
        // A second unbind throws. target is nulled before the fields so the binding cannot be used
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSmartTabLayout = null;
        target.mViewPager = null;
    }

}
