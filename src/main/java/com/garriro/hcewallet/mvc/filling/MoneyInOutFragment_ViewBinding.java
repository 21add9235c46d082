/*
 * Binds a MoneyInOutFragment's ViewPager and TabLayout fields from the fragment's root view. No
 * click listeners are attached, so unbind only nulls both fields, and a second unbind throws
 * because target is cleared on the first call.
 */
package com.garriro.hcewallet.mvc.filling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MoneyInOutFragment_ViewBinding implements Unbinder {
  private MoneyInOutFragment target;

  @UiThread
  public MoneyInOutFragment_ViewBinding(MoneyInOutFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.vpMoneyInOut = Utils.findRequiredViewAsType(source, R.id.vp_money_in_out, "field 'vpMoneyInOut'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MoneyInOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMoneyInOut = null;
    target.mTabLayout = null;
  }
}
