/*
 * Binds the three annotated fields of BtPaiDanRecordActivity to views found by id under a root
 * view, and clears them in unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType throws when a view is missing or has the wrong type, and the
 * quoted field name appears in the message.
 */
package com.garriro.hcewallet.mvc.bt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

/**
 * 交易记录
 */
public class BtPaiDanRecordActivity_ViewBinding implements Unbinder {
  private BtPaiDanRecordActivity target;

  @UiThread
  public BtPaiDanRecordActivity_ViewBinding(BtPaiDanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtPaiDanRecordActivity_ViewBinding(BtPaiDanRecordActivity target, View source) {
    this.target = target;

    target.activity_tab = Utils.findRequiredViewAsType(source, R.id.activity_tab, "field 'activity_tab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtPaiDanRecordActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_tab = null;
    target.viewpager = null;
    target.back = null;
  }
}
