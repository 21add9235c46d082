/*
 * Binds the login screen's widgets into the fields of LoginActivity and later clears them. The
 * constructor searches a root view (the window's decor view by default) for each resource id and
 * assigns the view to its field. unbind nulls the same eleven fields and the stored target, so
 * each binding can be released only once. Every lookup goes through ButterKnife's
 * findRequiredViewAsType. If an id is absent or its view has another type, the lookup throws an
 * IllegalStateException whose message names the field.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It becomes null after unbind, which marks this binding
     * as used up.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the whole window as the search root, so every id below must already be in the
        // activity's inflated content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mTvSwitchLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvSwitchLanguage'", TextView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.activity_login_et_name, "field 'mEtAccount'", EditText.class);
        target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.activity_login_et_pwd, "field 'mEtPsw'", EditText.class);
        target.mLlForgetPsw = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'mLlForgetPsw'", TextView.class);
        target.mBtLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'mBtLogin'", Button.class);
        // A LinearLayout is stored in mTvRegist. The field's declared type must accept a
        // LinearLayout, or this cast fails at bind time.
        target.mTvRegist = Utils.findRequiredViewAsType(source, R.id.ll_regist, "field 'mTvRegist'", LinearLayout.class);
        target.mIvShowPsw = Utils.findRequiredViewAsType(source, R.id.activity_login_iv_pwd, "field 'mIvShowPsw'", ImageView.class);
        target.mEtCaptchaImageCode = Utils.findRequiredViewAsType(source, R.id.activity_login_et_code, "field 'mEtCaptchaImageCode'", EditText.class);
        target.ivCaptchaImageCodeShow = Utils.findRequiredViewAsType(source, R.id.activity_login_iv_code, "field 'ivCaptchaImageCodeShow'", ImageView.class);
        target.area_code = Utils.findRequiredViewAsType(source, R.id.area_code, "field 'area_code'", TextView.class);
        target.tv_login_status_change = Utils.findRequiredViewAsType(source, R.id.tv_login_status_change, "field 'tv_login_status_change'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws, rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked released before the view fields are cleared.
        this.target = null;

        target.mTvSwitchLanguage = null;
        target.mEtAccount = null;
        target.mEtPsw = null;
        target.mLlForgetPsw = null;
        target.mBtLogin = null;
        target.mTvRegist = null;
        target.mIvShowPsw = null;
        target.mEtCaptchaImageCode = null;
        target.ivCaptchaImageCodeShow = null;
        target.area_code = null;
        target.tv_login_status_change = null;
    }
}
