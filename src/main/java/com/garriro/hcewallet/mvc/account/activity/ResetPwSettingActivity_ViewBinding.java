/*
 * Fills the activity's annotated view fields from views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * assigns each field from the given source, where Butter Knife's findRequired helpers fail with
 * the quoted field description when an id is missing or of the wrong type. unbind may run once: it
 * drops its target and nulls every bound field, and a second call throws IllegalStateException.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ResetPwSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private ResetPwSettingActivity target;

  @UiThread
  public ResetPwSettingActivity_ViewBinding(ResetPwSettingActivity target) {
    // Uses the decor view so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwSettingActivity_ViewBinding(ResetPwSettingActivity target, View source) {
    this.target = target;

    // mBar is bound as a plain View, so no type is checked for it.
    target.mBar = Utils.findRequiredView(source, R.id.activity_resetpwd_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_resetpwd_title, "field 'mTitleParent'", RelativeLayout.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.activity_resetpwd_rl_out, "field 'out'", RelativeLayout.class);
    target.mRlPwNew = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mRlPwNew'", EditText.class);
    target.mIvShowPsw = Utils.findRequiredViewAsType(source, R.id.iv_show_psw, "field 'mIvShowPsw'", ImageView.class);
    target.mIvShowPswAgain = Utils.findRequiredViewAsType(source, R.id.iv_show_psw_again, "field 'mIvShowPswAgain'", ImageView.class);
    target.mRlPwNewConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'mRlPwNewConfirm'", EditText.class);
    target.mBtReset = Utils.findRequiredViewAsType(source, R.id.bt_reset, "field 'mBtReset'", Button.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code, "field 'mEtCaptcha'", EditText.class);
    target.mIvCaptchaCodeShow = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow'", ImageView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvGetVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwSettingActivity target = this.target;
    // The local copy keeps the fields reachable for clearing after the stored reference is
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
    target.mRlPwNew = null;
    target.mIvShowPsw = null;
    target.mIvShowPswAgain = null;
    target.mRlPwNewConfirm = null;
    target.mBtReset = null;
    target.mEtCaptcha = null;
    target.mIvCaptchaCodeShow = null;
    target.mEtCode = null;
    target.mTvGetVerify = null;
  }
}
