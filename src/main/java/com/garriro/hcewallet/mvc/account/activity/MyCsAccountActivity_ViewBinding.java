/*
 * Attaches MyCsAccountActivity's seven view fields to the views with matching ids under a root,
 * each cast to its declared type. unbind then clears all seven, so the activity holds no view
 * references afterwards.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MyCsAccountActivity_ViewBinding implements Unbinder {
  private MyCsAccountActivity target;

  @UiThread
  public MyCsAccountActivity_ViewBinding(MyCsAccountActivity target) {
    // The one-argument form searches from the window's decor view, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCsAccountActivity_ViewBinding(MyCsAccountActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different type, raises an error naming
    // the field, so the layout ids and field types must stay in step.
    target.mRlCashdepositDetail = Utils.findRequiredViewAsType(source, R.id.rl_cashdeposit_detail, "field 'mRlCashdepositDetail'", RelativeLayout.class);
    target.mRlCreditdepositDetail = Utils.findRequiredViewAsType(source, R.id.rl_creditdeposit_detail, "field 'mRlCreditdepositDetail'", RelativeLayout.class);
    target.mRlChangeReceivedPaymethod = Utils.findRequiredViewAsType(source, R.id.rl_change_received_paymethod, "field 'mRlChangeReceivedPaymethod'", RelativeLayout.class);
    target.mTvCashdepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashdeposit_amount, "field 'mTvCashdepositAmount'", TextView.class);
    target.mTvCreditdepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_creditdeposit_amount, "field 'mTvCreditdepositAmount'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvModify = Utils.findRequiredViewAsType(source, R.id.iv_modify, "field 'mIvModify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCsAccountActivity target = this.target;
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding needs a matching line in
    // both places.
    target.mRlCashdepositDetail = null;
    target.mRlCreditdepositDetail = null;
    target.mRlChangeReceivedPaymethod = null;
    target.mTvCashdepositAmount = null;
    target.mTvCreditdepositAmount = null;
    target.mTvName = null;
    target.mIvModify = null;
  }
}
