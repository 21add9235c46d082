/*
 * Connects the six view fields of a QuoteFragment to views in its inflated layout and later
 * releases them. The constructor looks up each view by id in source. findRequiredViewAsType throws
 * an exception naming the field if a view is missing or has another type. unbind clears the stored
 * target first, so a second call throws IllegalStateException, then nulls every field so the
 * fragment keeps no views after unbinding.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class QuoteFragment_ViewBinding implements Unbinder {
    private QuoteFragment target;

    @UiThread
    public QuoteFragment_ViewBinding(QuoteFragment target, View source) {
        this.target = target;

        target.mQuoteBuy = Utils.findRequiredViewAsType(source, R.id.quote_buy, "field 'mQuoteBuy'", TextView.class);
        target.mQuoteSell = Utils.findRequiredViewAsType(source, R.id.quote_sell, "field 'mQuoteSell'", TextView.class);
        target.mLlQuote = Utils.findRequiredViewAsType(source, R.id.ll_quote, "field 'mLlQuote'", LinearLayout.class);
        target.mLlDeal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'mLlDeal'", LinearLayout.class);
        target.mRvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'mRvBuy'", RecyclerView.class);
        target.mRvSell = Utils.findRequiredViewAsType(source, R.id.rv_sell, "field 'mRvSell'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuoteBuy = null;
        target.mQuoteSell = null;
        target.mLlQuote = null;
        target.mLlDeal = null;
        target.mRvBuy = null;
        target.mRvSell = null;
    }
}
