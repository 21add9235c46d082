/*
 * Connects CancleOrderDetailActivity's eight TextView fields to views found by id under a root
 * view, and unbind releases them. The text passed with each lookup names the field in the error
 * raised when a view is missing or is not a TextView.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class CancleOrderDetailActivity_ViewBinding implements Unbinder {
  private CancleOrderDetailActivity target;

  @UiThread
  public CancleOrderDetailActivity_ViewBinding(CancleOrderDetailActivity target) {
    // The decor view is the lookup root, so this needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleOrderDetailActivity_ViewBinding(CancleOrderDetailActivity target, View source) {
    this.target = target;

    target.mTvTypeRechargeOrWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_type_recharge_or_withdraw, "field 'mTvTypeRechargeOrWithdraw'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTipsAmount = Utils.findRequiredViewAsType(source, R.id.tv_tips_amount, "field 'mTvTipsAmount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCancletime = Utils.findRequiredViewAsType(source, R.id.tv_cancletime, "field 'mTvCancletime'", TextView.class);
    target.mTvCanclereason = Utils.findRequiredViewAsType(source, R.id.tv_canclereason, "field 'mTvCanclereason'", TextView.class);
    target.mTvDeleteButton = Utils.findRequiredViewAsType(source, R.id.tv_delete_button, "field 'mTvDeleteButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleOrderDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding its views after unbinding.
    target.mTvTypeRechargeOrWithdraw = null;
    target.mTvName = null;
    target.mTvTipsAmount = null;
    target.mTvAmount = null;
    target.mTvTime = null;
    target.mTvCancletime = null;
    target.mTvCanclereason = null;
    target.mTvDeleteButton = null;
  }
}
