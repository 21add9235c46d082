/*
 * Connects MoneyInOutActivity's pager and tab fields to views by id from a root view, and nulls
 * them in unbind. unbind throws if it is called a second time.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MoneyInOutActivity_ViewBinding implements Unbinder {
  private MoneyInOutActivity target;

  @UiThread
  public MoneyInOutActivity_ViewBinding(MoneyInOutActivity target) {
    // The window's decor view is the root, so both ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInOutActivity_ViewBinding(MoneyInOutActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or is not a ViewPager or TabLayout respectively.
    target.vpMoneyInOut = Utils.findRequiredViewAsType(source, R.id.vp_money_in_out, "field 'vpMoneyInOut'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.vpMoneyInOut = null;
    target.mTablayout = null;
  }
}
