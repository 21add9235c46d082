/*
 * Implements ButterKnife's Unbinder for BindPhoneEmailSettingActivity. The constructor looks up
 * each view id in the source view and assigns it to the matching activity field. unbind clears
 * those fields and may run only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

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

public class BindPhoneEmailSettingActivity_ViewBinding implements Unbinder {
    private BindPhoneEmailSettingActivity target;

    @UiThread
    public BindPhoneEmailSettingActivity_ViewBinding(BindPhoneEmailSettingActivity target) {
        // With no view given, the lookup runs over the window's decor view, which covers the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneEmailSettingActivity_ViewBinding(BindPhoneEmailSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type. The
        // quoted field name appears in that error message.
        target.mEtEmailNumber = Utils.findRequiredViewAsType(source, R.id.et_account_num, "field 'mEtEmailNumber'", EditText.class);
        target.mEtEmailVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtEmailVerifyCode'", EditText.class);
        target.mTvGetVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
        target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'mTvAccountType'", TextView.class);
        target.mBtBindEmail = Utils.findRequiredViewAsType(source, R.id.bt_bind_email, "field 'mBtBindEmail'", Button.class);
        target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code, "field 'mEtCaptcha'", EditText.class);
        target.mIvCaptchaCodeShow = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow'", ImageView.class);
        target.mEtOldPhone = Utils.findRequiredViewAsType(source, R.id.et_account_old_num, "field 'mEtOldPhone'", EditText.class);
        target.llOldPhoneInput = Utils.findRequiredViewAsType(source, R.id.ll_old_phone_input, "field 'llOldPhoneInput'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneEmailSettingActivity target = this.target;
        // The target is cleared before the fields, so a second call hits this check and throws
        // instead of unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once the binding is
        // released.
        target.mEtEmailNumber = null;
        target.mEtEmailVerifyCode = null;
        target.mTvGetVerify = null;
        target.mTvAccountType = null;
        target.mBtBindEmail = null;
        target.mEtCaptcha = null;
        target.mIvCaptchaCodeShow = null;
        target.mEtOldPhone = null;
        target.llOldPhoneInput = null;
    }
}
