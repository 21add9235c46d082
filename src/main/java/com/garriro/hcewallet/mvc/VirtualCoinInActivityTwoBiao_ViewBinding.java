/*
 * Connects VirtualCoinInActivityTwoBiao's fields to views found under a root view and sends clicks
 * on the back area to its OnClick. unbind reverses all of this. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.garriro.hcewallet.mvc;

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

public class VirtualCoinInActivityTwoBiao_ViewBinding implements Unbinder {
  private VirtualCoinInActivityTwoBiao target;

  private View viewAccountInOut;

  @UiThread
  public VirtualCoinInActivityTwoBiao_ViewBinding(VirtualCoinInActivityTwoBiao target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualCoinInActivityTwoBiao_ViewBinding(final VirtualCoinInActivityTwoBiao target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout.
    target.mBar = Utils.findRequiredView(source, R.id.activity_account_in_bar, "field 'mBar'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_account_in_out, "field 'activity_account_in_out' and method 'OnClick'");
    target.activity_account_in_out = Utils.castView(view, R.id.activity_account_in_out, "field 'activity_account_in_out'", RelativeLayout.class);
    // Kept so that unbind can detach the click listener.
    viewAccountInOut = view;
    // The debouncing listener drops a click that comes right after another, so repeated taps do
    // not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualCoinInActivityTwoBiao target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.recyclerview = null;
    target.smart_refresh = null;
    target.activity_account_in_out = null;

    viewAccountInOut.setOnClickListener(null);
    viewAccountInOut = null;
  }
}
