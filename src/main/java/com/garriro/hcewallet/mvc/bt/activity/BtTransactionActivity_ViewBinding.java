/*
 * Binds the twelve fields of BtTransactionActivity and sends clicks on four of those views to
 * target.OnClick, which chooses an action by view id. The four are image_select,
 * tv_confirm_paidan, frame_record_right and ll_back. Each clickable view is also kept in a field
 * of this class. unbind nulls the target's fields, then detaches those listeners, and throws if it
 * is called again.
 */
package com.garriro.hcewallet.mvc.bt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

/**
 * 交易
 */
public class BtTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private BtTransactionActivity target;

  /**
   * These views are kept apart from the target's fields because unbind nulls those fields first
   * and still needs the views to remove their listeners.
   */
  private View imageSelectView;
  private View confirmPaidanView;
  private View frameRecordRightView;
  private View llBackView;

  @UiThread
  public BtTransactionActivity_ViewBinding(BtTransactionActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtTransactionActivity_ViewBinding(final BtTransactionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bt_name = Utils.findRequiredViewAsType(source, R.id.tv_bt_name, "field 'tv_bt_name'", TextView.class);
    // The untyped view is fetched first because it is needed both for the cast and to attach the
    // listener. The message names both the field and the OnClick method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.image_select, "field 'image_select' and method 'OnClick'");
    target.image_select = Utils.castView(view, R.id.image_select, "field 'image_select'", ImageView.class);
    imageSelectView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its re-enable posted to
    // the main thread runs, so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the clicked view is passed on
        // so that OnClick can switch on its id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_paidan, "field 'tv_confirm_paidan' and method 'OnClick'");
    target.tv_confirm_paidan = Utils.castView(view, R.id.tv_confirm_paidan, "field 'tv_confirm_paidan'", TextView.class);
    confirmPaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_record_right, "field 'frame_record_right' and method 'OnClick'");
    target.frame_record_right = Utils.castView(view, R.id.frame_record_right, "field 'frame_record_right'", RelativeLayout.class);
    frameRecordRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views only display values and get no listener.
    target.tv_dailyInterestAmount = Utils.findRequiredViewAsType(source, R.id.tv_dailyInterestAmount, "field 'tv_dailyInterestAmount'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_bond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.relat_image_select = Utils.findRequiredViewAsType(source, R.id.relat_image_select, "field 'relat_image_select'", RelativeLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.tv_qc_money = Utils.findRequiredViewAsType(source, R.id.tv_qc_money, "field 'tv_qc_money'", TextView.class);
    target.tv_sht_money = Utils.findRequiredViewAsType(source, R.id.tv_sht_money, "field 'tv_sht_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'OnClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtTransactionActivity target = this.target;
    // The first call nulls target, so a second unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bt_name = null;
    target.image_select = null;
    target.tv_confirm_paidan = null;
    target.frame_record_right = null;
    target.tv_dailyInterestAmount = null;
    target.tv_fee = null;
    target.tv_bond = null;
    target.relat_image_select = null;
    target.ll_progress = null;
    target.tv_qc_money = null;
    target.tv_sht_money = null;
    target.ll_back = null;

    // Listeners are removed through the saved views, because the target's fields were nulled
    // above.
    imageSelectView.setOnClickListener(null);
    imageSelectView = null;
    confirmPaidanView.setOnClickListener(null);
    confirmPaidanView = null;
    frameRecordRightView.setOnClickListener(null);
    frameRecordRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
