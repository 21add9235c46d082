/*
 * Fills CSAccountManageActivity's tab strip and pager fields from views found by id under a root
 * view, and clears them again in unbind. Each lookup goes through findRequiredViewAsType, which
 * fails if the id is absent or the view has another type.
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

public class CSAccountManageActivity_ViewBinding implements Unbinder {
  private CSAccountManageActivity target;

  @UiThread
  public CSAccountManageActivity_ViewBinding(CSAccountManageActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CSAccountManageActivity_ViewBinding(CSAccountManageActivity target, View source) {
    this.target = target;

    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab_titles, "field 'mTabTitle'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_contents, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CSAccountManageActivity target = this.target;
    // Only one unbind is allowed: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTitle = null;
    target.mVpContent = null;
  }
}
