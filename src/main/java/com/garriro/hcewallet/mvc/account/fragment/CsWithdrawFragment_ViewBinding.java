/*
 * Connects CsWithdrawFragment's four view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id, including the withdraw-specific tab and pager ids, and
 * casts the view to the field's type. It fails when a view is missing or of the wrong type. unbind
 * is allowed once.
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

public class CsWithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; a null value marks bindings as already
   * cleared.
   */
  private CsWithdrawFragment target;

  @UiThread
  public CsWithdrawFragment_ViewBinding(CsWithdrawFragment target, View source) {
    this.target = target;

    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvRecharging = Utils.findRequiredViewAsType(source, R.id.tv_recharging, "field 'mTvRecharging'", TextView.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title_withdraw, "field 'mTabTitle'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content_withdraw, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsWithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws at the check above.
    this.target = null;

    // After this the fragment keeps no references to the views, so they can be freed with the
    // layout.
    target.mTvOrderAmount = null;
    target.mTvRecharging = null;
    target.mTabTitle = null;
    target.mVpContent = null;
  }
}
