/*
 * Binds the completed-order fragment. The constructor assigns each view field, including mTopItem,
 * from the inflated layout, and unbind clears them all. The fragment's notifyData depends on this
 * binding having run.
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

public class OrderCompleteFragment_ViewBinding implements Unbinder {
  private OrderCompleteFragment target;

  @UiThread
  public OrderCompleteFragment_ViewBinding(OrderCompleteFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not the stated class, and
    // quotes the field name in the message.
    target.mMoneyCountText = Utils.findRequiredViewAsType(source, R.id.money_count_tv, "field 'mMoneyCountText'", TextView.class);
    target.mDealNumberText = Utils.findRequiredViewAsType(source, R.id.deal_number_tv, "field 'mDealNumberText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceText'", TextView.class);
    target.mNameItem = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'mNameItem'", ItemView.class);
    target.mOutOrderItem = Utils.findRequiredViewAsType(source, R.id.out_order_item, "field 'mOutOrderItem'", ItemView.class);
    // Here the number row is looked up by order_item, not the order_number_item id used in the
    // cancelled-order layout.
    target.mOrderNumberItem = Utils.findRequiredViewAsType(source, R.id.order_item, "field 'mOrderNumberItem'", ItemView.class);
    target.mReferenceItem = Utils.findRequiredViewAsType(source, R.id.reference_item, "field 'mReferenceItem'", ItemView.class);
    target.mTopItem = Utils.findRequiredViewAsType(source, R.id.top_item, "field 'mTopItem'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompleteFragment target = this.target;
    // Throws on a second call, because the first call clears target. The fields are nulled so the
    // fragment keeps no views once unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyCountText = null;
    target.mDealNumberText = null;
    target.mPriceText = null;
    target.mNameItem = null;
    target.mOutOrderItem = null;
    target.mOrderNumberItem = null;
    target.mReferenceItem = null;
    target.mTopItem = null;
  }
}
