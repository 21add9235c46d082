/*
 * Connects CsRechargeFragment's four view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type, and
 * fails if a view is missing or of another type. unbind may run once; after it, the fragment holds
 * no references to those views.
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

public class CsRechargeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a second unbind call is detected.
   */
  private CsRechargeFragment target;

  @UiThread
  public CsRechargeFragment_ViewBinding(CsRechargeFragment target, View source) {
    this.target = target;

    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvRecharging = Utils.findRequiredViewAsType(source, R.id.tv_recharging, "field 'mTvRecharging'", TextView.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabTitle'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call throws at the check above
    // instead of clearing again.
    this.target = null;

    // Nulling the fields lets the views be freed while the fragment object lives on.
    target.mTvOrderAmount = null;
    target.mTvRecharging = null;
    target.mTabTitle = null;
    target.mVpContent = null;
  }
}
