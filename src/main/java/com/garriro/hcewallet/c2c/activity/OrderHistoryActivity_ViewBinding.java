/*
 * Binds OrderHistoryActivity's seven ButterKnife fields. The constructor looks up each id in the
 * source view and stores the typed view in the activity, and unbind sets them all back to null. It
 * attaches no listeners, because the activity wires its own clicks in init.
 */
package com.garriro.hcewallet.c2c.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // Without an explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.activity_order_bar, "field 'mBar'");
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and names the field in the message.
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_out, "field 'mOut'", RelativeLayout.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_order, "field 'order'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlNoDataLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_data_layout, "field 'rlNoDataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.mOut = null;
    target.order = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.rlNoDataLayout = null;
  }
}
