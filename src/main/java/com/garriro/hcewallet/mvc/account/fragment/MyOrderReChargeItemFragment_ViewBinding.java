/*
 * Connects the fragment's two view fields to the views with ids rv_content and srl_reflash inside
 * the given root view, and detaches them again. The constructor fails if a view is missing or has
 * the wrong type; unbind nulls both fields and releases the fragment.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MyOrderReChargeItemFragment_ViewBinding implements Unbinder {
  private MyOrderReChargeItemFragment target;

  @UiThread
  public MyOrderReChargeItemFragment_ViewBinding(MyOrderReChargeItemFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlReflash = Utils.findRequiredViewAsType(source, R.id.srl_reflash, "field 'mSrlReflash'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderReChargeItemFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlReflash = null;
  }
}
