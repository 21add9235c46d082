/*
 * Binds BusinessFragment2's tab strip and ViewPager by id from its inflated root view, throwing if
 * either is missing or of another class, and clears both on unbind.
 */
package com.garriro.hcewallet.mvc.deal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class BusinessFragment2_ViewBinding implements Unbinder {
  private BusinessFragment2 target;

  @UiThread
  public BusinessFragment2_ViewBinding(BusinessFragment2 target, View source) {
    this.target = target;

    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_home_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment2 target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's two view fields are null, and any later use of them must allow
    // for that.
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
