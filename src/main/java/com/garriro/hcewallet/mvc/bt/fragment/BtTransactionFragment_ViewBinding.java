/*
 * Connects the fragment's view fields to views found under a source view and wires three of them
 * to the fragment's OnClick handler; unbind undoes both. The constructor needs the inflated
 * layout, and each required lookup throws if its id is missing or the view has the wrong type,
 * using the quoted description in the message. The three View references are read only by unbind,
 * to detach their listeners.
 */
package com.garriro.hcewallet.mvc.bt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BtTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind sets it to null, which marks the bindings as cleared.
   */
  private BtTransactionFragment target;

  private View imageSelectView;

  private View confirmPaidanView;

  private View frameRecordRightView;

  @UiThread
  public BtTransactionFragment_ViewBinding(final BtTransactionFragment target, View source) {
    this.target = target;

    target.tv_bt_name = Utils.findRequiredViewAsType(source, R.id.tv_bt_name, "field 'tv_bt_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_select, "field 'image_select' and method 'OnClick'");
    target.image_select = Utils.castView(view, R.id.image_select, "field 'image_select'", ImageView.class);
    imageSelectView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending; each of the three listeners passes its view so OnClick can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The remaining views are bound without listeners.
    target.tv_dailyInterestAmount = Utils.findRequiredViewAsType(source, R.id.tv_dailyInterestAmount, "field 'tv_dailyInterestAmount'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_bond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.relat_image_select = Utils.findRequiredViewAsType(source, R.id.relat_image_select, "field 'relat_image_select'", RelativeLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.tv_qc_money = Utils.findRequiredViewAsType(source, R.id.tv_qc_money, "field 'tv_qc_money'", TextView.class);
    target.tv_sht_money = Utils.findRequiredViewAsType(source, R.id.tv_sht_money, "field 'tv_sht_money'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtTransactionFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code reading these fields gets null, so view access must stop once
    // unbind has run.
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
    target.tv_content = null;
    target.recyclerview = null;
    target.smart_refresh = null;

    // Removing the listeners drops the views' references to the listener objects, which hold the
    // fragment.
    imageSelectView.setOnClickListener(null);
    imageSelectView = null;
    confirmPaidanView.setOnClickListener(null);
    confirmPaidanView = null;
    frameRecordRightView.setOnClickListener(null);
    frameRecordRightView = null;
  }
}
