/*
 * Binds the views of BankAddressShowActivity's layout onto its fields and later clears them. The
 * constructor looks up each view by id under a root view and stores it in the matching target
 * field. unbind() drops the target reference and nulls those same fields, so each instance
 * supports one bind followed by one unbind.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class BankAddressShowActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets it to null, which is how a repeated unbind()
     * is detected.
     */
    private BankAddressShowActivity target;

    @UiThread
    public BankAddressShowActivity_ViewBinding(BankAddressShowActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankAddressShowActivity_ViewBinding(BankAddressShowActivity target, View source) {
        this.target = target;

        // Stored as a plain View with no type check, unlike the others; each lookup throws an
        // exception naming the field when its id is not found.
        target.mBar = Utils.findRequiredView(source, R.id.activity_address_bar, "field 'mBar'");
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'mTitleParent'", RelativeLayout.class);
        target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_address_rl_out, "field 'mOut'", RelativeLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.activity_address_tv_title, "field 'title'", TextView.class);
        target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.mTv_right_text = Utils.findRequiredViewAsType(source, R.id.activity_address_tv_delete, "field 'mTv_right_text'", TextView.class);
        target.imCode = Utils.findRequiredViewAsType(source, R.id.im_code, "field 'imCode'", ImageView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAddressShowActivity target = this.target;
        // Fails fast on a repeated call instead of nulling fields of an activity that was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBar = null;
        target.mTitleParent = null;
        target.mOut = null;
        target.tvUserName = null;
        target.title = null;
        target.tv_real_name = null;
        target.tvAccountName = null;
        target.mTv_right_text = null;
        target.imCode = null;
        target.ll_layout = null;
    }
}
