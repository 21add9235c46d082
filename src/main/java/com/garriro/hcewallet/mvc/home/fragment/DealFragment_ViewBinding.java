/*
 * Binds and releases DealFragment's LinearLayout and RecyclerView: the constructor finds each
 * required view by id in the root view and stores it in the fragment field, and unbind sets both
 * fields back to null.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class DealFragment_ViewBinding implements Unbinder {
  private DealFragment target;

  @UiThread
  public DealFragment_ViewBinding(DealFragment target, View source) {
    this.target = target;

    target.mLlDeal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'mLlDeal'", LinearLayout.class);
    target.mRvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'mRvBuy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealFragment target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDeal = null;
    target.mRvBuy = null;
  }
}
