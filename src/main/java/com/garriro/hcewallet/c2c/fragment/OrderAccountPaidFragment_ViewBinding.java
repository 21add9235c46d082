/*
 * Looks up every view that OrderAccountPaidFragment marks with @BindView and assigns it to the
 * matching field, throwing if an id is missing or has the wrong type. The complain and publish
 * views also get debounced click listeners that forward to onViewClicked. Both views are kept here
 * so unbind can detach their listeners after nulling all fields.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.ItemView;

public class OrderAccountPaidFragment_ViewBinding implements Unbinder {
  private OrderAccountPaidFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the fragment's own field for it is
   * nulled separately.
   */
  private View view2131231026;

  private View view2131231651;

  /**
   * Must run on the UI thread; source must be the root view that holds every required id.
   */
  @UiThread
  public OrderAccountPaidFragment_ViewBinding(final OrderAccountPaidFragment target, View source) {
    this.target = target;

    View view;
    target.mAccountText = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountText'", TextView.class);
    target.mDealNumberDataText = Utils.findRequiredViewAsType(source, R.id.deal_number_data_tv, "field 'mDealNumberDataText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceText'", TextView.class);
    target.mFollowingAccountText = Utils.findRequiredViewAsType(source, R.id.following_account_tv, "field 'mFollowingAccountText'", TextView.class);
    target.mSellItem = Utils.findRequiredViewAsType(source, R.id.sell_item, "field 'mSellItem'", ItemView.class);
    target.mOutTimeItem = Utils.findRequiredViewAsType(source, R.id.out_time_item, "field 'mOutTimeItem'", ItemView.class);
    target.mOrderNumberItem = Utils.findRequiredViewAsType(source, R.id.order_number_item, "field 'mOrderNumberItem'", ItemView.class);
    target.mReferenceNumberItem = Utils.findRequiredViewAsType(source, R.id.reference_number_item, "field 'mReferenceNumberItem'", ItemView.class);
    target.mBankImage = Utils.findRequiredViewAsType(source, R.id.bank_iv, "field 'mBankImage'", ImageView.class);
    target.mZhifubaoImage = Utils.findRequiredViewAsType(source, R.id.zhifubao_iv, "field 'mZhifubaoImage'", ImageView.class);
    target.mWchatImage = Utils.findRequiredViewAsType(source, R.id.wchat_iv, "field 'mWchatImage'", ImageView.class);
    // For each of the two clickable views, the view is found untyped first and then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.complain_tv, "field 'mComplainText' and method 'onViewClicked'");
    target.mComplainText = Utils.castView(view, R.id.complain_tv, "field 'mComplainText'", TextView.class);
    view2131231026 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'mPublishTv' and method 'onViewClicked'");
    target.mPublishTv = Utils.castView(view, R.id.publish_tv, "field 'mPublishTv'", TextView.class);
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTopItem = Utils.findRequiredViewAsType(source, R.id.top_item, "field 'mTopItem'", ItemView.class);
    target.mEvidenceLayout = Utils.findRequiredViewAsType(source, R.id.evidence_rl, "field 'mEvidenceLayout'", RelativeLayout.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusText'", TextView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintText'", TextView.class);
  }

  /**
   * Runs only once: the target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderAccountPaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountText = null;
    target.mDealNumberDataText = null;
    target.mPriceText = null;
    target.mFollowingAccountText = null;
    target.mSellItem = null;
    target.mOutTimeItem = null;
    target.mOrderNumberItem = null;
    target.mReferenceNumberItem = null;
    target.mBankImage = null;
    target.mZhifubaoImage = null;
    target.mWchatImage = null;
    target.mComplainText = null;
    target.mPublishTv = null;
    target.mTopItem = null;
    target.mEvidenceLayout = null;
    target.mStatusText = null;
    target.mHintText = null;

    // Removing the listeners means the two views stop holding the fragment through the anonymous
    // listener classes.
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
  }
}
