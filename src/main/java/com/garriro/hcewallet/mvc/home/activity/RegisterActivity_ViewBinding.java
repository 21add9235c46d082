/*
 * Fills each view field of RegisterActivity by finding its id under a root view and checking its
 * type, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. unbind sets every field to null and throws
 * IllegalStateException if it is called a second time, because target is already null by then.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Delegates to the two-argument constructor with the whole window's view tree, so every id is
    // searched from the top-level view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the message
    // names the field, e.g. "field 'mEtAccount'".
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
    target.mTvGetVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
    target.mIvShowPsw = Utils.findRequiredViewAsType(source, R.id.iv_show_psw, "field 'mIvShowPsw'", ImageView.class);
    target.mEtPswAgain = Utils.findRequiredViewAsType(source, R.id.et_psw_again, "field 'mEtPswAgain'", EditText.class);
    target.mIvShowPswAgain = Utils.findRequiredViewAsType(source, R.id.iv_show_psw_again, "field 'mIvShowPswAgain'", ImageView.class);
    target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEtInvite'", EditText.class);
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    target.mBtRegist = Utils.findRequiredViewAsType(source, R.id.bt_regist, "field 'mBtRegist'", Button.class);
    target.mEtCaptchaImageCode = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code, "field 'mEtCaptchaImageCode'", EditText.class);
    target.ivCaptchaImageCodeShow = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show, "field 'ivCaptchaImageCodeShow'", ImageView.class);
    target.mBtInviteScan = Utils.findRequiredViewAsType(source, R.id.btn_invite_scan, "field 'mBtInviteScan'", ImageView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'login'", LinearLayout.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before anything else allows only one successful call; any later call sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null drops the activity's references to its views.
    target.mEtAccount = null;
    target.mEtVerify = null;
    target.mTvGetVerify = null;
    target.mEtPsw = null;
    target.mIvShowPsw = null;
    target.mEtPswAgain = null;
    target.mIvShowPswAgain = null;
    target.mEtInvite = null;
    target.mIvReturn = null;
    target.mTvService = null;
    target.mBtRegist = null;
    target.mEtCaptchaImageCode = null;
    target.ivCaptchaImageCodeShow = null;
    target.mBtInviteScan = null;
    target.login = null;
    target.tvCountryCode = null;
  }
}
