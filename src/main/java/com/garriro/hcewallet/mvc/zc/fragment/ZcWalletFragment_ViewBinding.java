/*
 * Connects the fragment's annotated fields and click handler to the views of an inflated layout,
 * and later disconnects them. The constructor looks up each required id in the source view and
 * assigns the result straight into the fragment's package-visible fields. It routes clicks on the
 * eye icon to the fragment's onClick through a debouncing listener. unbind clears those fields and
 * removes the listener, and may run only once per binding.
 */
package com.garriro.hcewallet.mvc.zc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZcWalletFragment_ViewBinding implements Unbinder {
  private ZcWalletFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View imageChangeAssetsStatusView;

  @UiThread
  public ZcWalletFragment_ViewBinding(final ZcWalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_change_assets_status, "field 'image_change_assets_status' and method 'onClick'");
    target.image_change_assets_status = Utils.castView(view, R.id.image_change_assets_status, "field 'image_change_assets_status'", ImageView.class);
    imageChangeAssetsStatusView = view;
    // The debouncing listener drops repeated taps in quick succession, so onClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_usdt_assets = Utils.findRequiredViewAsType(source, R.id.tv_usdt_assets, "field 'tv_usdt_assets'", TextView.class);
    target.tv_cny_assets = Utils.findRequiredViewAsType(source, R.id.tv_cny_assets, "field 'tv_cny_assets'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZcWalletFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_change_assets_status = null;
    target.tv_usdt_assets = null;
    target.tv_cny_assets = null;
    target.recyclerview = null;
    target.smart_refresh = null;

    imageChangeAssetsStatusView.setOnClickListener(null);
    imageChangeAssetsStatusView = null;
  }
}
