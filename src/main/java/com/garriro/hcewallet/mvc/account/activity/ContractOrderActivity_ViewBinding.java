/*
 * Looks up the five views ContractOrderActivity uses, by id, and stores them in its fields; unbind
 * nulls them again. Without an explicit source, the activity's decor view is searched, so the
 * layout must already be set when binding.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class ContractOrderActivity_ViewBinding implements Unbinder {
  private ContractOrderActivity target;

  @UiThread
  public ContractOrderActivity_ViewBinding(ContractOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractOrderActivity_ViewBinding(ContractOrderActivity target, View source) {
    this.target = target;

    // mBar is declared as a plain View, so it is fetched without the type check the other four
    // fields get.
    target.mBar = Utils.findRequiredView(source, R.id.activity_certify_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_certify_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_c2c_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_c2c_viewpager, "field 'mViewPager'", ViewPager.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.activity_certify_rl_out, "field 'out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractOrderActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.out = null;
  }
}
