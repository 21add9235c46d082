/*
 * Binds CompleteRecordActivity's pager and tab layout from a root view, and throws if either id is
 * missing or of the wrong type. unbind clears both fields once and throws on a repeat call.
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

public class CompleteRecordActivity_ViewBinding implements Unbinder {
  private CompleteRecordActivity target;

  @UiThread
  public CompleteRecordActivity_ViewBinding(CompleteRecordActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteRecordActivity_ViewBinding(CompleteRecordActivity target, View source) {
    this.target = target;

    target.vpComplete = Utils.findRequiredViewAsType(source, R.id.vp_complete, "field 'vpComplete'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteRecordActivity target = this.target;
    // target is nulled before the fields, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpComplete = null;
    target.mTablayout = null;
  }
}
