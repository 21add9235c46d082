/*
 * Binds CommissionedActivity's five view fields from a root view. Every lookup is required, so a
 * missing id or a wrong view type throws during binding. unbind clears the fields once and throws
 * if it is called again.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class CommissionedActivity_ViewBinding implements Unbinder {
  private CommissionedActivity target;

  @UiThread
  public CommissionedActivity_ViewBinding(CommissionedActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionedActivity_ViewBinding(CommissionedActivity target, View source) {
    this.target = target;

    // The field is declared as a plain View, so it is bound with no cast.
    target.mBar = Utils.findRequiredView(source, R.id.activity_weituo_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_weituo_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_weituo_rl_out, "field 'mOut'", RelativeLayout.class);
    target.vpCommissioned = Utils.findRequiredViewAsType(source, R.id.vp_commissioned, "field 'vpCommissioned'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.commission_tab_layout, "field 'mTablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionedActivity target = this.target;
    // target is nulled before the fields, which makes a second unbind call detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.mOut = null;
    target.vpCommissioned = null;
    target.mTablayout = null;
  }
}
