/*
 * Binds the item's views, found under a given root view, into fields of
 * VirtualCoinInActivityTwoItem and sends clicks on three of them to its single onClick method. The
 * constructor does every lookup up front, and unbind undoes it once. The view fields held here
 * exist only so that unbind can detach the click listeners the constructor set.
 */
package com.garriro.hcewallet.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class VirtualCoinInActivityTwoItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the bindings as already cleared.
   */
  private VirtualCoinInActivityTwoItem target;

  private View imgAddressView;
  private View btnDownAddressView;
  private View frameWalletCopyView;

  @UiThread
  public VirtualCoinInActivityTwoItem_ViewBinding(final VirtualCoinInActivityTwoItem target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception using this description if the id is missing under
    // source, so a layout mismatch fails at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.img_address, "field 'imgAddress' and method 'onClick'");
    target.imgAddress = Utils.castView(view, R.id.img_address, "field 'imgAddress'", ImageView.class);
    imgAddressView = view;
    // Every listener here forwards to the same target.onClick, so the target must tell the views
    // apart by the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_address, "field 'btnDownAddress' and method 'onClick'");
    target.btnDownAddress = Utils.castView(view, R.id.btn_down_address, "field 'btnDownAddress'", Button.class);
    btnDownAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // frame_wallet_address is only looked up and typed, with no click handling, so no view
    // reference is kept for it.
    target.frame_wallet_address = Utils.findRequiredViewAsType(source, R.id.frame_wallet_address, "field 'frame_wallet_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_wallet_copy, "field 'frame_wallet_copy' and method 'onClick'");
    target.frame_wallet_copy = Utils.castView(view, R.id.frame_wallet_copy, "field 'frame_wallet_copy'", TextView.class);
    frameWalletCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualCoinInActivityTwoItem target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAddress = null;
    target.btnDownAddress = null;
    target.frame_wallet_address = null;
    target.frame_wallet_copy = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // item reachable.
    imgAddressView.setOnClickListener(null);
    imgAddressView = null;
    btnDownAddressView.setOnClickListener(null);
    btnDownAddressView = null;
    frameWalletCopyView.setOnClickListener(null);
    frameWalletCopyView = null;
  }
}
