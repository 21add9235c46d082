/*
 * Binds MoneyOutTypeActivity's lv field to the R.id.lv SwipeMenuListView found under a root view,
 * and clears that field again on unbind.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garriro.hcewallet.R;

public class MoneyOutTypeActivity_ViewBinding implements Unbinder {
  private MoneyOutTypeActivity target;

  @UiThread
  public MoneyOutTypeActivity_ViewBinding(MoneyOutTypeActivity target) {
    // Without an explicit root, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyOutTypeActivity_ViewBinding(MoneyOutTypeActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyOutTypeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
