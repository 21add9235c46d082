/*
 * Connects EntryOrderBuyFragment to its layout: the constructor looks up each bound view by id and
 * stores it in the fragment, then sends clicks on the cancel and publish views to onViewClicked.
 * The two clickable views are kept so that unbind can remove their listeners before clearing every
 * reference.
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

public class EntryOrderBuyFragment_ViewBinding implements Unbinder {
  private EntryOrderBuyFragment target;

  /**
   * Holds the cancel view so unbind can remove its click listener.
   */
  private View view2131231001;

  /**
   * Holds the publish view for the same reason.
   */
  private View view2131231651;

  @UiThread
  public EntryOrderBuyFragment_ViewBinding(final EntryOrderBuyFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups: each one fails right away if the layout lacks the id or the view has a
    // different type, and the quoted text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.currency_name, "field 'mName'", TextView.class);
    target.mCurrencyCheck = Utils.findRequiredViewAsType(source, R.id.currency_cb, "field 'mCurrencyCheck'", ImageView.class);
    target.mBuyPriceEdit = Utils.findRequiredViewAsType(source, R.id.buy_price_et, "field 'mBuyPriceEdit'", EditText.class);
    target.mBuyNumberEdit = Utils.findRequiredViewAsType(source, R.id.buy_number_et, "field 'mBuyNumberEdit'", EditText.class);
    target.mMinValuesEdit = Utils.findRequiredViewAsType(source, R.id.min_values_et, "field 'mMinValuesEdit'", EditText.class);
    target.mMaxValuesEdit = Utils.findRequiredViewAsType(source, R.id.max_values_et, "field 'mMaxValuesEdit'", EditText.class);
    target.mBalanceText = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceText'", TextView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.buy_count_tv, "field 'mCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131231001 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on publish does not
    // send two requests.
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
    EntryOrderBuyFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCurrencyCheck = null;
    target.mBuyPriceEdit = null;
    target.mBuyNumberEdit = null;
    target.mMinValuesEdit = null;
    target.mMaxValuesEdit = null;
    target.mBalanceText = null;
    target.mCountText = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click classes.
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
  }
}
