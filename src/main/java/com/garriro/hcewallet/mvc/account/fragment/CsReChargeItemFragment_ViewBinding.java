/*
 * Finds the RecyclerView and SwipeRefreshLayout by id in the fragment's view and assigns them to
 * its fields, then on unbind clears those fields and its own target reference.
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

public class CsReChargeItemFragment_ViewBinding implements Unbinder {
  private CsReChargeItemFragment target;

  @UiThread
  public CsReChargeItemFragment_ViewBinding(CsReChargeItemFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes binding fail here instead of leaving a null field.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlReflash = Utils.findRequiredViewAsType(source, R.id.srl_reflash, "field 'mSrlReflash'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsReChargeItemFragment target = this.target;
    // unbind may run only once. Nulling mSrlReflash is what makes getDataFromWeb return early
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlReflash = null;
  }
}
