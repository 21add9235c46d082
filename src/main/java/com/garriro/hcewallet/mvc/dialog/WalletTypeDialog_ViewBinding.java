/*
 * Binds a WalletTypeDialog's RecyclerView and root layout fields from a root view and sends clicks
 * on the layout to the dialog's no-argument onViewClicked. The layout is the only view given a
 * listener, so it is the only view reference kept for unbind. unbind clears both fields and that
 * listener and throws if called twice.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class WalletTypeDialog_ViewBinding implements Unbinder {
  private WalletTypeDialog target;

  private View viewDialogWallettypeLay;

  @UiThread
  public WalletTypeDialog_ViewBinding(WalletTypeDialog target) {
    // The search starts at the decor view, so the content view must be set first; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletTypeDialog_ViewBinding(final WalletTypeDialog target, View source) {
    this.target = target;

    View view;
    // Found and cast in one step because this view gets no listener and needs no stored reference.
    target.dialogWallettypeRv = Utils.findRequiredViewAsType(source, R.id.dialog_wallettype_rv, "field 'dialogWallettypeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_wallettype_lay, "field 'dialogWallettypeLay' and method 'onViewClicked'");
    target.dialogWallettypeLay = Utils.castView(view, R.id.dialog_wallettype_lay, "field 'dialogWallettypeLay'", LinearLayout.class);
    viewDialogWallettypeLay = view;
    // Debounced so that rapid repeat taps on the layout call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogWallettypeRv = null;
    target.dialogWallettypeLay = null;

    // The stored reference is used because the dialog's field was nulled just above.
    viewDialogWallettypeLay.setOnClickListener(null);
    viewDialogWallettypeLay = null;
  }
}
