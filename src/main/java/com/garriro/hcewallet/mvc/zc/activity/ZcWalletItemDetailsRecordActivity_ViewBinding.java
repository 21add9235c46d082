/*
 * Connects ZcWalletItemDetailsRecordActivity's back button and record list to views under a root
 * view, forwarding back-button clicks to the activity's onClick. unbind clears both fields,
 * detaches the listener, and throws if called a second time.
 */
package com.garriro.hcewallet.mvc.zc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ZcWalletItemDetailsRecordActivity_ViewBinding implements Unbinder {
  private ZcWalletItemDetailsRecordActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131230937;

  @UiThread
  public ZcWalletItemDetailsRecordActivity_ViewBinding(ZcWalletItemDetailsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZcWalletItemDetailsRecordActivity_ViewBinding(
      final ZcWalletItemDetailsRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the back view. The message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZcWalletItemDetailsRecordActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerview = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // listener.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
