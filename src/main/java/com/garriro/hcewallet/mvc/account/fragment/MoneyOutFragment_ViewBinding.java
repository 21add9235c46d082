/*
 * Connects each @BindView field of MoneyOutFragment to the view with the matching id under the
 * given root view, and empties those fields again on unbind. Each lookup uses Butter Knife's
 * findRequiredViewAsType, which fails with an error naming the field when the view is absent or
 * has the wrong type. The fields are filled when the binder is constructed and nulled in unbind.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MoneyOutFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; null after unbind, which marks the bindings as cleared.
   */
  private MoneyOutFragment target;

  /**
   * Must be built on the UI thread with the inflated layout as source; every fragment view field
   * has been set by the time it returns.
   */
  @UiThread
  public MoneyOutFragment_ViewBinding(MoneyOutFragment target, View source) {
    this.target = target;

    target.tvUsableNums = Utils.findRequiredViewAsType(source, R.id.tv_usable_nums, "field 'tvUsableNums'", TextView.class);
    target.etOutNums = Utils.findRequiredViewAsType(source, R.id.et_out_nums, "field 'etOutNums'", EditText.class);
    target.etTPw = Utils.findRequiredViewAsType(source, R.id.et_t_pw, "field 'etTPw'", EditText.class);
    target.tvOutAccount = Utils.findRequiredViewAsType(source, R.id.tv_out_account, "field 'tvOutAccount'", TextView.class);
    target.rlOutAccount = Utils.findRequiredViewAsType(source, R.id.rl_out_account, "field 'rlOutAccount'", RelativeLayout.class);
    target.btnVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_verify_code, "field 'btnVerifyCode'", Button.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvVerifyCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tips, "field 'tvVerifyCodeTips'", TextView.class);
    target.btnOutOk = Utils.findRequiredViewAsType(source, R.id.btn_out_ok, "field 'btnOutOk'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
    target.tvMoneySelect = Utils.findRequiredViewAsType(source, R.id.tv_money_select, "field 'tvMoneySelect'", TextView.class);
    target.llMoneySelect = Utils.findRequiredViewAsType(source, R.id.ll_money_select, "field 'llMoneySelect'", LinearLayout.class);
    target.tvWithdrawEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_estimate_money, "field 'tvWithdrawEstimateMoney'", TextView.class);
  }

  /**
   * A second call throws, because target is already null. After it runs, all thirteen view fields
   * of the fragment are null, so any later use of them must check for null first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoneyOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsableNums = null;
    target.etOutNums = null;
    target.etTPw = null;
    target.tvOutAccount = null;
    target.rlOutAccount = null;
    target.btnVerifyCode = null;
    target.etVerifyCode = null;
    target.tvVerifyCodeTips = null;
    target.btnOutOk = null;
    target.progress = null;
    target.tvMoneySelect = null;
    target.llMoneySelect = null;
    target.tvWithdrawEstimateMoney = null;
  }
}
