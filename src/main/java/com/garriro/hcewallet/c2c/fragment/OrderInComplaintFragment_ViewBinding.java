/*
 * Connects OrderInComplaintFragment's annotated fields and its click method to views from an
 * inflated layout, and later disconnects them. The constructor finds each required id under
 * source, casts it to the field type and assigns it to the fragment. It also installs click
 * listeners on the two buttons. unbind nulls those fields and removes the listeners, and it may be
 * called only once.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.ItemView;

public class OrderInComplaintFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private OrderInComplaintFragment target;

    /**
     * The button views are kept here so unbind can still remove their listeners after the
     * fragment's fields are nulled.
     */
    private View cancelTvView;
    private View payTvView;

    @UiThread
    public OrderInComplaintFragment_ViewBinding(final OrderInComplaintFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // has another type, so the layout and the fields must match.
        target.mMoneyCountText = Utils.findRequiredViewAsType(source, R.id.money_count_tv, "field 'mMoneyCountText'", TextView.class);
        target.mDealNumberText = Utils.findRequiredViewAsType(source, R.id.deal_number_tv, "field 'mDealNumberText'", TextView.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceText'", TextView.class);
        target.mSellHomeItem = Utils.findRequiredViewAsType(source, R.id.sell_home_item, "field 'mSellHomeItem'", ItemView.class);
        target.mOutTimeItem = Utils.findRequiredViewAsType(source, R.id.out_time_item, "field 'mOutTimeItem'", ItemView.class);
        target.mOrderNumberItem = Utils.findRequiredViewAsType(source, R.id.order_number_item, "field 'mOrderNumberItem'", ItemView.class);
        target.mReferenceNumberItem = Utils.findRequiredViewAsType(source, R.id.reference_number_item, "field 'mReferenceNumberItem'", ItemView.class);
        target.mTopItem = Utils.findRequiredViewAsType(source, R.id.top_item, "field 'mTopItem'", ItemView.class);
        // The cancel view is looked up once and used both as the field value and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        // The debouncing listener drops rapid repeat clicks, then forwards the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
        target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // click_ll is bound as a plain View because the fragment only toggles its visibility.
        target.mClickView = Utils.findRequiredView(source, R.id.click_ll, "field 'mClickView'");
        target.mOrderIdItem = Utils.findRequiredViewAsType(source, R.id.order_id_item, "field 'mOrderIdItem'", ItemView.class);
        target.mFreezeContentText = Utils.findRequiredViewAsType(source, R.id.freeze_content_tv, "field 'mFreezeContentText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled, so a second unbind finds null and
        // throws.
        OrderInComplaintFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoneyCountText = null;
        target.mDealNumberText = null;
        target.mPriceText = null;
        target.mSellHomeItem = null;
        target.mOutTimeItem = null;
        target.mOrderNumberItem = null;
        target.mReferenceNumberItem = null;
        target.mTopItem = null;
        target.cancelTv = null;
        target.payTv = null;
        target.mClickView = null;
        target.mOrderIdItem = null;
        target.mFreezeContentText = null;

        // Removing the listeners stops the views from calling back into the fragment once bindings
        // are cleared.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
    }
}
