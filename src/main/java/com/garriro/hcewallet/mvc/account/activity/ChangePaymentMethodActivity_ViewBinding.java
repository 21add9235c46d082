/*
 * Connects ChangePaymentMethodActivity's twelve annotated view fields to views in its layout and
 * releases them again. The constructor looks up each id under a root view and stores the typed
 * view in the matching activity field. unbind sets those same fields to null and drops the held
 * activity, so the pair must be called once each, in that order.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ChangePaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect that it has already
   * run.
   */
  private ChangePaymentMethodActivity target;

  @UiThread
  public ChangePaymentMethodActivity_ViewBinding(ChangePaymentMethodActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePaymentMethodActivity_ViewBinding(ChangePaymentMethodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, and the
    // quoted field description goes into the error message.
    target.mIvCheckAlipayPaymentmethod = Utils.findRequiredViewAsType(source, R.id.iv_check_alipay_paymentmethod, "field 'mIvCheckAlipayPaymentmethod'", ImageView.class);
    target.mRlAlipayCheck = Utils.findRequiredViewAsType(source, R.id.rl_alipay_check, "field 'mRlAlipayCheck'", RelativeLayout.class);
    target.mIvCheckBankcardPaymentmethod = Utils.findRequiredViewAsType(source, R.id.iv_check_bankcard_paymentmethod, "field 'mIvCheckBankcardPaymentmethod'", ImageView.class);
    target.mRlBankCheck = Utils.findRequiredViewAsType(source, R.id.rl_bank_check, "field 'mRlBankCheck'", RelativeLayout.class);
    target.mEdtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'mEdtAlipayAccount'", EditText.class);
    target.mEdtBankcardBelonger = Utils.findRequiredViewAsType(source, R.id.edt_bankcard_belonger, "field 'mEdtBankcardBelonger'", EditText.class);
    target.mEdtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'mEdtBankName'", EditText.class);
    target.mEdtBankcardAccount = Utils.findRequiredViewAsType(source, R.id.edt_bankcard_account, "field 'mEdtBankcardAccount'", EditText.class);
    target.mEdtBankcardAddress = Utils.findRequiredViewAsType(source, R.id.edt_bankcard_address, "field 'mEdtBankcardAddress'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvTypeAplipaytext = Utils.findRequiredViewAsType(source, R.id.tv_type_aplipaytext, "field 'mTvTypeAplipaytext'", TextView.class);
    target.mTvTypeBanktext = Utils.findRequiredViewAsType(source, R.id.tv_type_banktext, "field 'mTvTypeBanktext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePaymentMethodActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views so the activity no longer holds on to the old view
    // tree.
    target.mIvCheckAlipayPaymentmethod = null;
    target.mRlAlipayCheck = null;
    target.mIvCheckBankcardPaymentmethod = null;
    target.mRlBankCheck = null;
    target.mEdtAlipayAccount = null;
    target.mEdtBankcardBelonger = null;
    target.mEdtBankName = null;
    target.mEdtBankcardAccount = null;
    target.mEdtBankcardAddress = null;
    target.mTvSubmit = null;
    target.mTvTypeAplipaytext = null;
    target.mTvTypeBanktext = null;
  }
}
