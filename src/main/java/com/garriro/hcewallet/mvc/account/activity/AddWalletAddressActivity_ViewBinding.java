/*
 * Butter Knife binding for AddWalletAddressActivity. The two-argument constructor finds each
 * annotated view under source and stores it in the activity's package-visible fields. It also
 * routes the back and submit views through debouncing listeners to onViewClicked, which picks the
 * action by view id. unbind clears those fields and detaches both listeners. It may be called only
 * once.
 */
package com.garriro.hcewallet.mvc.account.activity;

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

public class AddWalletAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private AddWalletAddressActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131232290;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View view2131232292;

  @UiThread
  public AddWalletAddressActivity_ViewBinding(AddWalletAddressActivity target) {
    // Binding from the activity alone uses its window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWalletAddressActivity_ViewBinding(final AddWalletAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    target.walletAddressBar = Utils.findRequiredView(source, R.id.wallet_address_bar, "field 'walletAddressBar'");
    view = Utils.findRequiredView(source, R.id.wallet_address_back, "field 'walletAddressBack' and method 'onViewClicked'");
    target.walletAddressBack = Utils.castView(view, R.id.wallet_address_back, "field 'walletAddressBack'", ImageView.class);
    view2131232290 = view;
    // DebouncingOnClickListener drops rapid repeat taps; both bound views forward to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletAddressRemarks = Utils.findRequiredViewAsType(source, R.id.wallet_address_remarks, "field 'walletAddressRemarks'", EditText.class);
    target.walletAddressAddress = Utils.findRequiredViewAsType(source, R.id.wallet_address_address, "field 'walletAddressAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wallet_address_btn, "field 'walletAddressBtn' and method 'onViewClicked'");
    target.walletAddressBtn = Utils.castView(view, R.id.wallet_address_btn, "field 'walletAddressBtn'", TextView.class);
    view2131232292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletAddressTitle = Utils.findRequiredViewAsType(source, R.id.wallet_address_title, "field 'walletAddressTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWalletAddressActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletAddressBar = null;
    target.walletAddressBack = null;
    target.walletAddressRemarks = null;
    target.walletAddressAddress = null;
    target.walletAddressBtn = null;
    target.walletAddressTitle = null;

    // Removing the listeners stops the views from keeping the binding and activity reachable.
    view2131232290.setOnClickListener(null);
    view2131232290 = null;
    view2131232292.setOnClickListener(null);
    view2131232292 = null;
  }
}
