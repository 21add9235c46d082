/*
 * Assigns the twelve view fields of WalletItemFragment from its inflated layout and sets all of
 * them back to null on unbind. The fragment's click handlers and response callbacks write to these
 * fields, so they are usable only between construction of this binding and unbind. Unbind may run
 * only once per binding instance.
 */
package com.garriro.hcewallet.mvc.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class WalletItemFragment_ViewBinding implements Unbinder {
  private WalletItemFragment target;

  @UiThread
  public WalletItemFragment_ViewBinding(WalletItemFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout missing any of these twelve ids fails at bind time.
    target.frameWalletAddress = Utils.findRequiredViewAsType(source, R.id.frame_wallet_address, "field 'frameWalletAddress'", TextView.class);
    target.frameWalletImg = Utils.findRequiredViewAsType(source, R.id.frame_wallet_img, "field 'frameWalletImg'", ImageView.class);
    target.frameWalletUsable = Utils.findRequiredViewAsType(source, R.id.frame_wallet_usable, "field 'frameWalletUsable'", TextView.class);
    target.frameWalletTrade = Utils.findRequiredViewAsType(source, R.id.frame_wallet_trade, "field 'frameWalletTrade'", TextView.class);
    target.frameWalletLock = Utils.findRequiredViewAsType(source, R.id.frame_wallet_lock, "field 'frameWalletLock'", TextView.class);
    target.frameWalletUsabletype = Utils.findRequiredViewAsType(source, R.id.frame_wallet_usabletype, "field 'frameWalletUsabletype'", TextView.class);
    target.frameWalletTradetype = Utils.findRequiredViewAsType(source, R.id.frame_wallet_tradetype, "field 'frameWalletTradetype'", TextView.class);
    target.frameWalletLockType = Utils.findRequiredViewAsType(source, R.id.frame_wallet_locktype, "field 'frameWalletLockType'", TextView.class);
    target.frame_wallet_keep = Utils.findRequiredViewAsType(source, R.id.frame_wallet_keep, "field 'frame_wallet_keep'", Button.class);
    target.frame_wallet_copy = Utils.findRequiredViewAsType(source, R.id.frame_wallet_copy, "field 'frame_wallet_copy'", TextView.class);
    target.tv_lock_up_assets_money = Utils.findRequiredViewAsType(source, R.id.tv_lock_up_assets_money, "field 'tv_lock_up_assets_money'", TextView.class);
    target.tv_lock_up_assets_name = Utils.findRequiredViewAsType(source, R.id.tv_lock_up_assets_name, "field 'tv_lock_up_assets_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletItemFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    // Views are released after this point. Responses from network requests still in flight would
    // then write to null fields.
    target.frameWalletAddress = null;
    target.frameWalletImg = null;
    target.frameWalletUsable = null;
    target.frameWalletTrade = null;
    target.frameWalletLock = null;
    target.frameWalletUsabletype = null;
    target.frameWalletTradetype = null;
    target.frameWalletLockType = null;
    target.frame_wallet_keep = null;
    target.frame_wallet_copy = null;
    target.tv_lock_up_assets_money = null;
    target.tv_lock_up_assets_name = null;
  }
}
