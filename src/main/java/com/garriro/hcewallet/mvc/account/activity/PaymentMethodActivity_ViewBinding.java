/*
 * Binds the payment-method screen's views to PaymentMethodActivity fields and releases them. A
 * constructor finds each view by id under a root view and checks its class for every field except
 * mBar, throwing with the named field if a view is absent or of the wrong type. unbind nulls the
 * target and then every field, and a second call throws IllegalStateException.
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

public class PaymentMethodActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the binding as
     * cleared.
     */
    private PaymentMethodActivity target;

    /**
     * Searches the whole window from its decor view, so the layout must already be set when this
     * binding is made.
     */
    @UiThread
    public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target, View source) {
        this.target = target;

        target.mBar = Utils.findRequiredView(source, R.id.activity_paymethod_bar, "field 'mBar'");
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_paymethod_title, "field 'mTitleParent'", RelativeLayout.class);
        target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_paymethod_rl_out, "field 'mOut'", RelativeLayout.class);
        // The three switches are bound as ImageView, which matches the image swaps the activity
        // performs on them to show on and off.
        target.mSbWeChat = Utils.findRequiredViewAsType(source, R.id.sb_we_chat, "field 'mSbWeChat'", ImageView.class);
        target.mSbAilipay = Utils.findRequiredViewAsType(source, R.id.sb_ailipay, "field 'mSbAilipay'", ImageView.class);
        target.mSbBank = Utils.findRequiredViewAsType(source, R.id.sb_bank, "field 'mSbBank'", ImageView.class);
        target.mTvWeChatBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_we_chat_bind_status, "field 'mTvWeChatBindStatus'", TextView.class);
        target.mTvAilipayBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_ailipay_bind_status, "field 'mTvAilipayBindStatus'", TextView.class);
        target.mTvBankBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_bank_bind_status, "field 'mTvBankBindStatus'", TextView.class);
        target.llWeChat = Utils.findRequiredViewAsType(source, R.id.ll_we_chat, "field 'llWeChat'", LinearLayout.class);
        target.llAilipay = Utils.findRequiredViewAsType(source, R.id.ll_ailipay, "field 'llAilipay'", LinearLayout.class);
        target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentMethodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer refers to these views, and any code that reads these
        // fields gets null.
        target.mBar = null;
        target.mTitleParent = null;
        target.mOut = null;
        target.mSbWeChat = null;
        target.mSbAilipay = null;
        target.mSbBank = null;
        target.mTvWeChatBindStatus = null;
        target.mTvAilipayBindStatus = null;
        target.mTvBankBindStatus = null;
        target.llWeChat = null;
        target.llAilipay = null;
        target.llBank = null;
    }
}
