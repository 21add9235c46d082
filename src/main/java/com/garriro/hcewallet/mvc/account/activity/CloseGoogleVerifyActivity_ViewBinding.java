/*
 * Finds the six views of CloseGoogleVerifyActivity in the layout by id, stores them in its fields,
 * and clears those fields again on unbind.
 */
package com.garriro.hcewallet.mvc.account.activity;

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

public class CloseGoogleVerifyActivity_ViewBinding implements Unbinder {
  private CloseGoogleVerifyActivity target;

  @UiThread
  public CloseGoogleVerifyActivity_ViewBinding(CloseGoogleVerifyActivity target) {
    // Uses the window's decor view as the root that the views are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseGoogleVerifyActivity_ViewBinding(CloseGoogleVerifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that message.
    target.mEtGoogleCode = Utils.findRequiredViewAsType(source, R.id.et_google_code, "field 'mEtGoogleCode'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mTvGetVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
    target.mBtGoogleModify = Utils.findRequiredViewAsType(source, R.id.bt_google_modify, "field 'mBtGoogleModify'", Button.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code, "field 'mEtCaptcha'", EditText.class);
    target.mIvCaptchaCodeShow = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseGoogleVerifyActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGoogleCode = null;
    target.mEtVerifyCode = null;
    target.mTvGetVerify = null;
    target.mBtGoogleModify = null;
    target.mEtCaptcha = null;
    target.mIvCaptchaCodeShow = null;
  }
}
