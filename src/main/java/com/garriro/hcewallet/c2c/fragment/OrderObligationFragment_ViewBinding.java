/*
 * Binds OrderObligationFragment to its inflated layout: the constructor looks up ten views by id,
 * stores them in the fragment's fields, and routes clicks on cancel_tv and pay_tv to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling each field and detaching both
 * listeners, and it may run only once per binding.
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

public class OrderObligationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OrderObligationFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View cancelTvView;

  private View payTvView;

  @UiThread
  public OrderObligationFragment_ViewBinding(final OrderObligationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mMoneyCountText = Utils.findRequiredViewAsType(source, R.id.money_count_tv, "field 'mMoneyCountText'", TextView.class);
    target.mDealNumberText = Utils.findRequiredViewAsType(source, R.id.deal_number_tv, "field 'mDealNumberText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceText'", TextView.class);
    target.mPayModeItem = Utils.findRequiredViewAsType(source, R.id.pay_mode_item, "field 'mPayModeItem'", ItemView.class);
    target.mAccountNumberItem = Utils.findRequiredViewAsType(source, R.id.account_number_item, "field 'mAccountNumberItem'", ItemView.class);
    target.mTwoCodeItem = Utils.findRequiredViewAsType(source, R.id.two_code_item, "field 'mTwoCodeItem'", ItemView.class);
    target.mReferenceNumberItem = Utils.findRequiredViewAsType(source, R.id.reference_number_item, "field 'mReferenceNumberItem'", ItemView.class);
    target.mNameItem = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'mNameItem'", ItemView.class);
    target.mPeopleItem = Utils.findRequiredViewAsType(source, R.id.people_item, "field 'mPeopleItem'", ItemView.class);
    target.openingInformationItem = Utils.findRequiredViewAsType(source, R.id.opening_information_item, "field 'openingInformationItem'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so rapid taps do not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    payTvView = view;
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
    OrderObligationFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyCountText = null;
    target.mDealNumberText = null;
    target.mPriceText = null;
    target.mPayModeItem = null;
    target.mAccountNumberItem = null;
    target.mTwoCodeItem = null;
    target.mReferenceNumberItem = null;
    target.mNameItem = null;
    target.mPeopleItem = null;
    target.openingInformationItem = null;

    // Detaching the listeners releases their references to the fragment held by the views.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
