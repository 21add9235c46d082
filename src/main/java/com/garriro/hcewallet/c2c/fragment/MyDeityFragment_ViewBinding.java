/*
 * Fills MyDeityFragment's two RecyclerView fields and its SmartRefreshLayout field from the given
 * root view, and fails if a required id is missing or holds the wrong view type. unbind sets those
 * fields back to null.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDeityFragment_ViewBinding implements Unbinder {
  private MyDeityFragment target;

  @UiThread
  public MyDeityFragment_ViewBinding(MyDeityFragment target, View source) {
    this.target = target;

    target.mPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.price_recycler_view, "field 'mPriceRecyclerView'", RecyclerView.class);
    target.mDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_recycler_view, "field 'mDataRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeityFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind call finds null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceRecyclerView = null;
    target.mDataRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
