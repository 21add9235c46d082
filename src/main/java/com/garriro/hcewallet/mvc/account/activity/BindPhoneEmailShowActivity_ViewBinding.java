/*
 * Implements ButterKnife's Unbinder for BindPhoneEmailShowActivity. The constructor fills the five
 * view fields from the source view, and unbind nulls them after checking that the binding is still
 * live.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class BindPhoneEmailShowActivity_ViewBinding implements Unbinder {
    private BindPhoneEmailShowActivity target;

    @UiThread
    public BindPhoneEmailShowActivity_ViewBinding(BindPhoneEmailShowActivity target) {
        // With no view given, the decor view is the source, so any id in the window's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneEmailShowActivity_ViewBinding(BindPhoneEmailShowActivity target, View source) {
        this.target = target;

        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mEtOldPhone = Utils.findRequiredViewAsType(source, R.id.et_account_old_num, "field 'mEtOldPhone'", TextView.class);
        // mBar is looked up as a plain View, so no type check is needed; the typed lookups throw
        // if a view has another class.
        target.mBar = Utils.findRequiredView(source, R.id.activity_bind_bar, "field 'mBar'");
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_bind_title, "field 'mTitleParent'", RelativeLayout.class);
        target.out = Utils.findRequiredViewAsType(source, R.id.activity_bind_rl_out, "field 'out'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneEmailShowActivity target = this.target;
        // A second unbind throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAccount = null;
        target.mEtOldPhone = null;
        target.mBar = null;
        target.mTitleParent = null;
        target.out = null;
    }
}
