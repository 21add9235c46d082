/*
 * Connects the fragment's four view fields to the views with ids tv_order_amount, tv_recharging,
 * tab_title and vp_content inside the given root view, and detaches them again. The constructor
 * fails if any view is missing or has the wrong type; unbind nulls all four fields and releases
 * the fragment, so the fragment must not touch them afterwards.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MyOrderRechargeFragment_ViewBinding implements Unbinder {
  private MyOrderRechargeFragment target;

  @UiThread
  public MyOrderRechargeFragment_ViewBinding(MyOrderRechargeFragment target, View source) {
    this.target = target;

    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvRecharging = Utils.findRequiredViewAsType(source, R.id.tv_recharging, "field 'mTvRecharging'", TextView.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabTitle'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRechargeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderAmount = null;
    target.mTvRecharging = null;
    target.mTabTitle = null;
    target.mVpContent = null;
  }
}
