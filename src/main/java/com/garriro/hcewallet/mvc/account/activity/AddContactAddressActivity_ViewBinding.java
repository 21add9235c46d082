/*
 * Connects AddContactAddressActivity's annotated fields to its layout and routes clicks on both
 * buttons to the activity's onClick. The buttons' views are also kept in their own fields so that
 * unbind can remove the click listeners after the activity's fields are nulled. unbind may be
 * called only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class AddContactAddressActivity_ViewBinding implements Unbinder {
    private AddContactAddressActivity target;

    /**
     * Kept separately because unbind clears target's fields but still needs these views to detach
     * their listeners.
     */
    private View viewBtnAddressScan;
    private View viewBtnOk;

    @UiThread
    public AddContactAddressActivity_ViewBinding(AddContactAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddContactAddressActivity_ViewBinding(final AddContactAddressActivity target, View source) {
        this.target = target;

        View view;
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_address_scan, "field 'btnAddressScan' and method 'onClick'");
        target.btnAddressScan = Utils.castView(view, R.id.btn_address_scan, "field 'btnAddressScan'", Button.class);
        viewBtnAddressScan = view;
        // The debouncing listener drops a click that comes too soon after another, so a rapid
        // double tap does not start two scans or two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddContactAddressActivity target = this.target;
        // A second call throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddress = null;
        target.btnAddressScan = null;
        target.etNickname = null;
        target.btnOk = null;

        viewBtnAddressScan.setOnClickListener(null);
        viewBtnAddressScan = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
