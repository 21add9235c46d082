/*
 * Binds five views of the IntelligentContractActivity layout into that activity's fields by id,
 * casting each one except mBar to its declared type, and unbind nulls them again. No click
 * listeners are set here; the activity attaches its own listener to out, so unbind has no
 * listeners to remove.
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

public class IntelligentContractActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes any later unbind call throw.
   */
  private IntelligentContractActivity target;

  @UiThread
  public IntelligentContractActivity_ViewBinding(IntelligentContractActivity target) {
    // The decor view is the search root, so the ids are resolved across the whole window once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentContractActivity_ViewBinding(IntelligentContractActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type for a cast field, fails here and not when the
    // field is first used.
    view = Utils.findRequiredView(source, R.id.activity_certify_bar, "field 'mBar'");
    target.mBar = view;
    view = Utils.findRequiredView(source, R.id.activity_certify_title, "field 'mTitleParent'");
    target.mTitleParent = Utils.castView(view, R.id.activity_certify_title, "field 'mTitleParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_c2c_tab, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = Utils.castView(view, R.id.fragment_c2c_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_c2c_viewpager, "field 'mViewPager'");
    target.mViewPager = Utils.castView(view, R.id.fragment_c2c_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_certify_rl_out, "field 'out'");
    target.out = Utils.castView(view, R.id.activity_certify_rl_out, "field 'out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentContractActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.out = null;
  }
}
