/*
 * Binds the cancelled-order fragment's views. The constructor looks up each id in the inflated
 * layout and assigns the view to the fragment's field, and unbind later clears those fields.
 * Binding must happen before notifyData is called, or its fields are still null.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.ItemView;

public class OrderCancelFragment_ViewBinding implements Unbinder {
  private OrderCancelFragment target;

  @UiThread
  public OrderCancelFragment_ViewBinding(OrderCancelFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // string names the field in that message.
    target.mMoneyCountText = Utils.findRequiredViewAsType(source, R.id.money_count_tv, "field 'mMoneyCountText'", TextView.class);
    target.mDealNumberText = Utils.findRequiredViewAsType(source, R.id.deal_number_tv, "field 'mDealNumberText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceText'", TextView.class);
    target.mNameItem = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'mNameItem'", ItemView.class);
    target.mOutOrderItem = Utils.findRequiredViewAsType(source, R.id.out_order_item, "field 'mOutOrderItem'", ItemView.class);
    target.mOrderNumberItem = Utils.findRequiredViewAsType(source, R.id.order_number_item, "field 'mOrderNumberItem'", ItemView.class);
    target.mReferenceItem = Utils.findRequiredViewAsType(source, R.id.reference_item, "field 'mReferenceItem'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelFragment target = this.target;
    // A second unbind throws, because the first call clears target. The fields are nulled so the
    // fragment keeps no views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyCountText = null;
    target.mDealNumberText = null;
    target.mPriceText = null;
    target.mNameItem = null;
    target.mOutOrderItem = null;
    target.mOrderNumberItem = null;
    target.mReferenceItem = null;
  }
}
