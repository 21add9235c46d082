/*
 * Connects EntryOrderSellFragment's annotated fields to the views in its layout and routes taps on
 * the cancel and publish views to onViewClicked. The constructor must run before the fragment
 * touches any of those fields. unbind clears the fields and both click listeners again and may be
 * called only once.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class EntryOrderSellFragment_ViewBinding implements Unbinder {
    private EntryOrderSellFragment target;

    /**
     * The cancel and publish views are kept so that unbind can remove their listeners.
     */
    private View view2131231001;
    private View view2131231651;

    @UiThread
    public EntryOrderSellFragment_ViewBinding(final EntryOrderSellFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist with the given type; the string names the field
        // in the failure message.
        target.mName = Utils.findRequiredViewAsType(source, R.id.currency_name, "field 'mName'", TextView.class);
        target.mCurrencyCheck = Utils.findRequiredViewAsType(source, R.id.currency_cb, "field 'mCurrencyCheck'", ImageView.class);
        target.mSellPriceEdit = Utils.findRequiredViewAsType(source, R.id.sell_price_et, "field 'mSellPriceEdit'", EditText.class);
        target.mSellNumberEdit = Utils.findRequiredViewAsType(source, R.id.sell_number_et, "field 'mSellNumberEdit'", EditText.class);
        target.mMinValuesEdit = Utils.findRequiredViewAsType(source, R.id.min_values_et, "field 'mMinValuesEdit'", EditText.class);
        target.mMaxValuesEdit = Utils.findRequiredViewAsType(source, R.id.max_values_et, "field 'mMaxValuesEdit'", EditText.class);
        target.mBalanceText = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceText'", TextView.class);
        target.mCountText = Utils.findRequiredViewAsType(source, R.id.buy_count_tv, "field 'mCountText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        view2131231001 = view;
        // A debouncing listener collapses rapid repeated taps; both views share the same target
        // method, which switches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_tv, "method 'onViewClicked'");
        view2131231651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EntryOrderSellFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mCurrencyCheck = null;
        target.mSellPriceEdit = null;
        target.mSellNumberEdit = null;
        target.mMinValuesEdit = null;
        target.mMaxValuesEdit = null;
        target.mBalanceText = null;
        target.mCountText = null;

        view2131231001.setOnClickListener(null);
        view2131231001 = null;
        view2131231651.setOnClickListener(null);
        view2131231651 = null;
    }
}
