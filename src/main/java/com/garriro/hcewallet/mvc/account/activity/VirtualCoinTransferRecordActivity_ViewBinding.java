/*
 * Binds VirtualCoinTransferRecordActivity's view fields to views found by id in a source view, and
 * routes clicks on the back view (mOut) to the activity's onClick through a debouncing listener.
 * The back view is also stored here so unbind can detach its listener. unbind clears the
 * activity's fields, and a second call throws IllegalStateException.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VirtualCoinTransferRecordActivity_ViewBinding implements Unbinder {
  private VirtualCoinTransferRecordActivity target;

  private View outView;

  @UiThread
  public VirtualCoinTransferRecordActivity_ViewBinding(VirtualCoinTransferRecordActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualCoinTransferRecordActivity_ViewBinding(final VirtualCoinTransferRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_title, "field 'mTitleParent'", RelativeLayout.class);
    // The view is fetched once as a plain View so the same instance both fills mOut and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.activity_order_rl_out, "field 'mOut' and method 'onClick'");
    target.mOut = Utils.castView(view, R.id.activity_order_rl_out, "field 'mOut'", RelativeLayout.class);
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_order, "field 'order'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_no_data_layout = Utils.findRequiredViewAsType(source, R.id.rl_no_data_layout, "field 'rl_no_data_layout'", RelativeLayout.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes any second unbind fail the check below.
    VirtualCoinTransferRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleParent = null;
    target.mOut = null;
    target.order = null;
    target.rv = null;
    target.rl_no_data_layout = null;
    target.smart_refresh = null;

    // The listener is removed through the stored view, because mOut on the activity is already
    // null.
    outView.setOnClickListener(null);
    outView = null;
  }
}
