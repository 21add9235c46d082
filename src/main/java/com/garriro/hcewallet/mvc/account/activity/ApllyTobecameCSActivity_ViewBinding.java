/*
 * Binds and releases the view fields of ApllyTobecameCSActivity. The constructor looks up each
 * view by id under a root view and assigns it to the activity's package-visible field with a type
 * check. unbind clears the link to the activity and every field, and a second call throws.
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

public class ApllyTobecameCSActivity_ViewBinding implements Unbinder {
  private ApllyTobecameCSActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this constructor runs.
   */
  @UiThread
  public ApllyTobecameCSActivity_ViewBinding(ApllyTobecameCSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApllyTobecameCSActivity_ViewBinding(ApllyTobecameCSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the given field description when the
    // id is missing or the view has a different type, so a mismatched layout fails at bind time
    // rather than on first use.
    target.mEdtNamecsapply = Utils.findRequiredViewAsType(source, R.id.edt_name_csapply, "field 'mEdtNamecsapply'", EditText.class);
    target.mEdtNickcsapply = Utils.findRequiredViewAsType(source, R.id.edt_nick_csapply, "field 'mEdtNickcsapply'", EditText.class);
    target.mEdtPhonecsapply = Utils.findRequiredViewAsType(source, R.id.edt_phone_csapply, "field 'mEdtPhonecsapply'", EditText.class);
    target.mEdtEmailcsapply = Utils.findRequiredViewAsType(source, R.id.edt_email_csapply, "field 'mEdtEmailcsapply'", EditText.class);
    target.mIvCheckAplipay = Utils.findRequiredViewAsType(source, R.id.iv_check_aplipay, "field 'mIvCheckAplipay'", ImageView.class);
    target.mRlTypeAlipay = Utils.findRequiredViewAsType(source, R.id.rl_type_alipay, "field 'mRlTypeAlipay'", RelativeLayout.class);
    target.mEdtAlipayaccountcsapply = Utils.findRequiredViewAsType(source, R.id.edt_alipayaccount_csapply, "field 'mEdtAlipayaccountcsapply'", EditText.class);
    target.mIvCheckBank = Utils.findRequiredViewAsType(source, R.id.iv_check_bank, "field 'mIvCheckBank'", ImageView.class);
    target.mRlTypeBank = Utils.findRequiredViewAsType(source, R.id.rl_type_bank, "field 'mRlTypeBank'", RelativeLayout.class);
    target.mEdtBankownercsapply = Utils.findRequiredViewAsType(source, R.id.edt_bankowner_csapply, "field 'mEdtBankownercsapply'", EditText.class);
    target.mEdtBanknamecsapply = Utils.findRequiredViewAsType(source, R.id.edt_bankname_csapply, "field 'mEdtBanknamecsapply'", EditText.class);
    target.mEdtBankaccountcsapply = Utils.findRequiredViewAsType(source, R.id.edt_bankaccount_csapply, "field 'mEdtBankaccountcsapply'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
    target.mTvTypeAplipaytext = Utils.findRequiredViewAsType(source, R.id.tv_type_aplipaytext, "field 'mTvTypeAplipaytext'", TextView.class);
    target.mTvTypeBanktext = Utils.findRequiredViewAsType(source, R.id.tv_type_banktext, "field 'mTvTypeBanktext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApllyTobecameCSActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    // Nulling every field lets the views be released while the activity object is still
    // referenced.
    target.mEdtNamecsapply = null;
    target.mEdtNickcsapply = null;
    target.mEdtPhonecsapply = null;
    target.mEdtEmailcsapply = null;
    target.mIvCheckAplipay = null;
    target.mRlTypeAlipay = null;
    target.mEdtAlipayaccountcsapply = null;
    target.mIvCheckBank = null;
    target.mRlTypeBank = null;
    target.mEdtBankownercsapply = null;
    target.mEdtBanknamecsapply = null;
    target.mEdtBankaccountcsapply = null;
    target.mTvSubmit = null;
    target.mTvCountryCode = null;
    target.mTvTypeAplipaytext = null;
    target.mTvTypeBanktext = null;
  }
}
