/*
 * Binds the complaint fragment. The constructor assigns its eight view fields from the inflated
 * layout and routes clicks on the cancel and publish views to onViewClicked; unbind reverses both.
 * The two clickable views are kept here so that unbind can remove their listeners.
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

public class OrderComplaintFragment_ViewBinding implements Unbinder {
  private OrderComplaintFragment target;

  private View cancelView;

  private View publishView;

  @UiThread
  public OrderComplaintFragment_ViewBinding(final OrderComplaintFragment target, View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched view class makes the lookup throw, and the message names the
    // field or method.
    target.mAccountNumberText = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'mAccountNumberText'", TextView.class);
    target.mDealNumberDataText = Utils.findRequiredViewAsType(source, R.id.deal_number_data_tv, "field 'mDealNumberDataText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceText'", TextView.class);
    target.mSellItem = Utils.findRequiredViewAsType(source, R.id.sell_item, "field 'mSellItem'", ItemView.class);
    target.mOutOrderItem = Utils.findRequiredViewAsType(source, R.id.out_order_item, "field 'mOutOrderItem'", ItemView.class);
    target.mOrderNumberItem = Utils.findRequiredViewAsType(source, R.id.order_number_item, "field 'mOrderNumberItem'", ItemView.class);
    target.mReferenceNumberItem = Utils.findRequiredViewAsType(source, R.id.reference_number_item, "field 'mReferenceNumberItem'", ItemView.class);
    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'mPasswordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // rapid second tap is dropped rather than opening a second dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Wired the same way as cancel. Both views share onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.publish_tv, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComplaintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw. The fields and click listeners are then
    // released, so the fragment holds no views and the views no longer call into it.
    this.target = null;

    target.mAccountNumberText = null;
    target.mDealNumberDataText = null;
    target.mPriceText = null;
    target.mSellItem = null;
    target.mOutOrderItem = null;
    target.mOrderNumberItem = null;
    target.mReferenceNumberItem = null;
    target.mPasswordText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
