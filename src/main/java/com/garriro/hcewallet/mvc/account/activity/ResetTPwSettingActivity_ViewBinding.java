/*
 * Binds the views of ResetTPwSettingActivity's layout into that activity's fields in the Butter
 * Knife pattern. The constructor looks up each view by resource id under a root view and assigns
 * it, and unbind later clears the same fields. Construction must come after the activity's content
 * view is set, and unbind may run only once per binding object.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

/**
 * Holds the activity between construction and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class ResetTPwSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so it doubles as the "still bound"
   * flag.
   */
  private ResetTPwSettingActivity target;

  @UiThread
  public ResetTPwSettingActivity_ViewBinding(ResetTPwSettingActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's inflated content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetTPwSettingActivity_ViewBinding(ResetTPwSettingActivity target, View source) {
    this.target = target;

    // mBar is the only field bound as a plain View, so it gets no type check; any view class with
    // this id is accepted.
    target.mBar = Utils.findRequiredView(source, R.id.activity_resetjy_bar, "field 'mBar'");
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted field name goes into that error message.
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_resetjy_title, "field 'mTitleParent'", RelativeLayout.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.activity_resetjy_rl_out, "field 'out'", RelativeLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.pwdd = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'pwdd'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_resetjy_tv_title, "field 'mTitle'", TextView.class);
    target.mTvGetVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwd'", EditText.class);
    target.mIvShowPsw = Utils.findRequiredViewAsType(source, R.id.iv_show_psw, "field 'mIvShowPsw'", ImageView.class);
    target.mIvShowPswAgain = Utils.findRequiredViewAsType(source, R.id.iv_show_psw_again, "field 'mIvShowPswAgain'", ImageView.class);
    target.btSet = Utils.findRequiredViewAsType(source, R.id.bt_set, "field 'btSet'", Button.class);
    // This second group uses ids ending in _rest and mirrors the set group above it: code, two
    // password fields, show-password icons, verify text, button and captcha.
    target.etResetCode = Utils.findRequiredViewAsType(source, R.id.et_code_rest, "field 'etResetCode'", EditText.class);
    target.pwddReset = Utils.findRequiredViewAsType(source, R.id.et_pwd_again_rest, "field 'pwddReset'", EditText.class);
    target.tvGetResetVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_rest, "field 'tvGetResetVerify'", TextView.class);
    target.pwdReset = Utils.findRequiredViewAsType(source, R.id.et_pwd_rest, "field 'pwdReset'", EditText.class);
    target.mIvShowPswReset = Utils.findRequiredViewAsType(source, R.id.iv_show_psw_rest, "field 'mIvShowPswReset'", ImageView.class);
    target.mIvShowPswAgainReset = Utils.findRequiredViewAsType(source, R.id.iv_show_psw_again_rest, "field 'mIvShowPswAgainReset'", ImageView.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    target.mBtReset = Utils.findRequiredViewAsType(source, R.id.bt_reset, "field 'mBtReset'", Button.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code, "field 'mEtCaptcha'", EditText.class);
    target.mIvCaptchaCodeShow = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow'", ImageView.class);
    target.mEtCaptchaReset = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code_rest, "field 'mEtCaptchaReset'", EditText.class);
    target.mIvCaptchaCodeShowReset = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show_rest, "field 'mIvCaptchaCodeShowReset'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so it can be nulled before the views are released.
    ResetTPwSettingActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they can no
    // longer be used after unbinding.
    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
    target.llSet = null;
    target.mEtCode = null;
    target.pwdd = null;
    target.mTitle = null;
    target.mTvGetVerify = null;
    target.pwd = null;
    target.mIvShowPsw = null;
    target.mIvShowPswAgain = null;
    target.btSet = null;
    target.etResetCode = null;
    target.pwddReset = null;
    target.tvGetResetVerify = null;
    target.pwdReset = null;
    target.mIvShowPswReset = null;
    target.mIvShowPswAgainReset = null;
    target.llReset = null;
    target.mBtReset = null;
    target.mEtCaptcha = null;
    target.mIvCaptchaCodeShow = null;
    target.mEtCaptchaReset = null;
    target.mIvCaptchaCodeShowReset = null;
  }
}
