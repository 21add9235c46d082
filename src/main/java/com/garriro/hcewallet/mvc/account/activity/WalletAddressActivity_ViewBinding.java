/*
 * Binds WalletAddressActivity's view fields to views found by id in a source view, and sends
 * clicks on the back and add views to onViewClicked through debouncing listeners. Those two
 * clickable views are stored here so unbind can remove their listeners after clearing the
 * activity's fields. Every lookup is required, so binding must happen after the layout is set.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletAddressActivity_ViewBinding implements Unbinder {
  private WalletAddressActivity target;

  private View backView;

  private View addView;

  @UiThread
  public WalletAddressActivity_ViewBinding(WalletAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAddressActivity_ViewBinding(final WalletAddressActivity target, View source) {
    this.target = target;

    View view;
    // walletAddressBar is bound as a plain View, so any view type with this id is accepted without
    // a cast.
    target.walletAddressBar = Utils.findRequiredView(source, R.id.wallet_address_bar, "field 'walletAddressBar'");
    // Fetched once so the same instance fills walletAddressBack and receives the click listener.
    view = Utils.findRequiredView(source, R.id.wallet_address_back, "field 'walletAddressBack' and method 'onViewClicked'");
    target.walletAddressBack = Utils.castView(view, R.id.wallet_address_back, "field 'walletAddressBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the back and add views go to onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_address_add, "field 'walletAddressAdd' and method 'onViewClicked'");
    target.walletAddressAdd = Utils.castView(view, R.id.wallet_address_add, "field 'walletAddressAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletAddressRv = Utils.findRequiredViewAsType(source, R.id.wallet_address_rv, "field 'walletAddressRv'", RecyclerView.class);
    target.walletAddressSrf = Utils.findRequiredViewAsType(source, R.id.wallet_address_srf, "field 'walletAddressSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before anything else makes a second unbind fail the check below.
    WalletAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletAddressBar = null;
    target.walletAddressBack = null;
    target.walletAddressAdd = null;
    target.walletAddressRv = null;
    target.walletAddressSrf = null;

    // Listeners are detached through the views stored here, because the activity's fields are
    // already null.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
