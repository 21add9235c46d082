/*
 * Connects AddBankCardActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument one. That constructor looks up each id, checks the view's type and
 * writes it into the matching field. unbind may be called only once, and afterwards the fields are
 * null.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type, so a mismatched layout fails at bind time.
        target.rlOpenBank = Utils.findRequiredViewAsType(source, R.id.rl_open_bank, "field 'rlOpenBank'", RelativeLayout.class);
        target.etCardMaster = Utils.findRequiredViewAsType(source, R.id.et_card_master, "field 'etCardMaster'", EditText.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
        target.etCardOpenAddress = Utils.findRequiredViewAsType(source, R.id.et_card_open_address, "field 'etCardOpenAddress'", EditText.class);
        target.btnAddOk = Utils.findRequiredViewAsType(source, R.id.btn_add_ok, "field 'btnAddOk'", Button.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.llProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.etTPw = Utils.findRequiredViewAsType(source, R.id.et_t_pw, "field 'etTPw'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be freed along with the activity.
        target.rlOpenBank = null;
        target.etCardMaster = null;
        target.etCardNum = null;
        target.etCardOpenAddress = null;
        target.btnAddOk = null;
        target.tvBankName = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.llProvince = null;
        target.llCity = null;
        target.etTPw = null;
    }
}
