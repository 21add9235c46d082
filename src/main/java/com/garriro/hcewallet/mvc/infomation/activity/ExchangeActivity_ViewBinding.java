/*
 * Looks up the tab strip, pager and back container of ExchangeActivity by id and stores them in
 * its fields. The single-argument constructor uses the window's decor view as root. unbind sets
 * each field back to null.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    // Throws when a view with this id is missing or has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_tab, "field 'tabLayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.friend_back = Utils.findRequiredViewAsType(source, R.id.friend_back, "field 'friend_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.friend_back = null;
  }
}
