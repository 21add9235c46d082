/*
 * Binds the home screen fragment's thirteen view fields to views found by id in the inflated
 * layout, and clears them again. The constructor fills every field at once from source using
 * ButterKnife's required-view lookups, and unbind nulls the same fields. The two lists must stay
 * in step whenever a field or id is added or removed, or a view will outlive its fragment or never
 * be set.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // Kept so unbind knows which fragment to clear; a null value here marks the bindings as
        // already released.
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field text given, if the id is
        // absent from source. The typed lookups also fail if the found view is not of the stated
        // class, so homePrice and marquee_1 must be MarqueeView instances in the layout.
        target.mBar = Utils.findRequiredView(source, R.id.fragment_home_bar, "field 'mBar'");
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.fragment_home_marquee, "field 'mMarqueeView'", MarqueeView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_home_banner, "field 'mBanner'", Banner.class);
        target.zc = Utils.findRequiredViewAsType(source, R.id.fragment_home_zc, "field 'zc'", ImageView.class);
        target.marqueeGroup = Utils.findRequiredViewAsType(source, R.id.fragment_home_ll_marquee, "field 'marqueeGroup'", LinearLayout.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rb_sm = Utils.findRequiredViewAsType(source, R.id.rb_sm, "field 'rb_sm'", RadioButton.class);
        target.rb_zz = Utils.findRequiredViewAsType(source, R.id.rb_zz, "field 'rb_zz'", RadioButton.class);
        target.rb_sk = Utils.findRequiredViewAsType(source, R.id.rb_sk, "field 'rb_sk'", RadioButton.class);
        target.fragmentHomeRv = Utils.findRequiredViewAsType(source, R.id.fragment_home_rv, "field 'fragmentHomeRv'", RecyclerView.class);
        target.homePrice = Utils.findRequiredViewAsType(source, R.id.home_price, "field 'homePrice'", MarqueeView.class);
        target.marquee_1 = Utils.findRequiredViewAsType(source, R.id.marquee_1, "field 'marquee_1'", MarqueeView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // The target is read and the field nulled before the views are released, so a second call
        // to unbind reaches this check and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBar = null;
        target.mMarqueeView = null;
        target.mBanner = null;
        target.zc = null;
        target.marqueeGroup = null;
        target.srlRefresh = null;
        target.rb_sm = null;
        target.rb_zz = null;
        target.rb_sk = null;
        target.fragmentHomeRv = null;
        target.homePrice = null;
        target.marquee_1 = null;
        target.recyclerview = null;
    }
}
