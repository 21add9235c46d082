/*
 * Connects ExchangeFragment's annotated view fields to the inflated layout. The constructor looks
 * up each id in the source view and assigns the typed result to the matching field. unbind later
 * clears those fields so the fragment no longer holds its views.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; unbind sets it to null to mark the
     * bindings as cleared.
     */
    private ExchangeFragment target;

    @UiThread
    public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
        this.target = target;

        // With ButterKnife's required lookup, a missing id or a wrong view type fails here, and
        // the quoted "field ..." text names the field in that failure.
        target.tv_coin_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tv_coin_name'", TextView.class);
        target.tv_coin_to_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_to_name, "field 'tv_coin_to_name'", TextView.class);
        target.tv_availableBalance = Utils.findRequiredViewAsType(source, R.id.tv_availableBalance, "field 'tv_availableBalance'", TextView.class);
        target.tv_feeRate = Utils.findRequiredViewAsType(source, R.id.tv_feeRate, "field 'tv_feeRate'", TextView.class);
        target.ed_count = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'ed_count'", EditText.class);
        target.tv_ratePrice = Utils.findRequiredViewAsType(source, R.id.tv_ratePrice, "field 'tv_ratePrice'", TextView.class);
        target.ll_feeRate = Utils.findRequiredViewAsType(source, R.id.ll_feeRate, "field 'll_feeRate'", LinearLayout.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_confirm_duih = Utils.findRequiredViewAsType(source, R.id.tv_confirm_duih, "field 'tv_confirm_duih'", TextView.class);
        target.tv_avli_money_name = Utils.findRequiredViewAsType(source, R.id.tv_avli_money_name, "field 'tv_avli_money_name'", TextView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled; the local copy keeps the fragment
        // reachable for the steps below.
        this.target = null;

        target.tv_coin_name = null;
        target.tv_coin_to_name = null;
        target.tv_availableBalance = null;
        target.tv_feeRate = null;
        target.ed_count = null;
        target.tv_ratePrice = null;
        target.ll_feeRate = null;
        target.tv_all = null;
        target.tv_confirm_duih = null;
        target.tv_avli_money_name = null;
        target.smart_refresh = null;
    }
}
