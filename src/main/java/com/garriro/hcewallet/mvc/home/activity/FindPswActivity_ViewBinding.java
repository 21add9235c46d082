/*
 * Connects FindPswActivity's @BindView fields to views found under a root view and clears them
 * again on unbind. Each lookup finds a view by id and casts it to the field's type; the
 * description string names the field in the error thrown if the view is missing or of the wrong
 * type. mEtGoogleCode is not assigned here, because it comes from the bottom sheet.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class FindPswActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind. unbind uses it to detect a second call.
   */
  private FindPswActivity target;

  @UiThread
  public FindPswActivity_ViewBinding(FindPswActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPswActivity_ViewBinding(FindPswActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
    target.mTvGetVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
    target.mIvShowPsw = Utils.findRequiredViewAsType(source, R.id.iv_show_psw, "field 'mIvShowPsw'", ImageView.class);
    target.mEtPswAgain = Utils.findRequiredViewAsType(source, R.id.et_psw_again, "field 'mEtPswAgain'", EditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code, "field 'mEtCaptcha'", EditText.class);
    target.mIvCaptchaCodeShow = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow'", ImageView.class);
    target.mIvShowPswAgain = Utils.findRequiredViewAsType(source, R.id.iv_show_psw_again, "field 'mIvShowPswAgain'", ImageView.class);
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mBtEnsure = Utils.findRequiredViewAsType(source, R.id.bt_ensure, "field 'mBtEnsure'", Button.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPswActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which is what makes a repeat call fail at the check
    // above.
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerify = null;
    target.mTvGetVerify = null;
    target.mEtPsw = null;
    target.mIvShowPsw = null;
    target.mEtPswAgain = null;
    target.mEtCaptcha = null;
    target.mIvCaptchaCodeShow = null;
    target.mIvShowPswAgain = null;
    target.mIvReturn = null;
    target.mBtEnsure = null;
    target.tvCountryCode = null;
  }
}
