/*
 * Wires MyDeityActivity's ButterKnife fields and its click handler. The constructors find each
 * view by id in the source view and store it in the activity's field. They also send
 * entry_orders_tv clicks to onViewClicked, and unbind undoes all of this.
 */
package com.garriro.hcewallet.c2c.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class MyDeityActivity_ViewBinding implements Unbinder {
  private MyDeityActivity target;

  private View viewEntryOrdersTv;

  @UiThread
  public MyDeityActivity_ViewBinding(MyDeityActivity target) {
    // With no explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeityActivity_ViewBinding(final MyDeityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, so a missing view fails at bind
    // time rather than as a later null.
    target.mBar = Utils.findRequiredView(source, R.id.fragment_c2c_bar, "field 'mBar'");
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_c2c_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_c2c_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.entry_orders_tv, "method 'onViewClicked'");
    viewEntryOrdersTv = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeityActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class, and with it the view's reference to the
    // activity.
    viewEntryOrdersTv.setOnClickListener(null);
    viewEntryOrdersTv = null;
  }
}
