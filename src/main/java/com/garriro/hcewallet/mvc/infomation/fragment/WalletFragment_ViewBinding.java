/*
 * ButterKnife binding for WalletFragment: the constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's fields, and unbind clears them again. The two
 * clickable views get debouncing listeners that forward to WalletFragment.onViewClicked. Those
 * views are kept in their own fields so that unbind can detach the listeners. A second unbind
 * throws because target is already null.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  private View frameWalletRightClickView;

  private View btnDuihuanClickView;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, using the given description
    // to name the field in the message.
    target.frameWalletBar = Utils.findRequiredView(source, R.id.frame_wallet_bar, "field 'frameWalletBar'");
    target.frameWalletTitle = Utils.findRequiredViewAsType(source, R.id.frame_wallet_title, "field 'frameWalletTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frame_wallet_right, "field 'frameWalletRight' and method 'onViewClicked'");
    target.frameWalletRight = Utils.castView(view, R.id.frame_wallet_right, "field 'frameWalletRight'", RelativeLayout.class);
    frameWalletRightClickView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after
    // handling one, so a rapid double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameWalletParent = Utils.findRequiredViewAsType(source, R.id.frame_wallet_parent, "field 'frameWalletParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_duihuan, "field 'btn_duihuan' and method 'onViewClicked'");
    target.btn_duihuan = Utils.castView(view, R.id.btn_duihuan, "field 'btn_duihuan'", Button.class);
    btnDuihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activity_tab = Utils.findRequiredViewAsType(source, R.id.activity_tab, "field 'activity_tab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameWalletBar = null;
    target.frameWalletTitle = null;
    target.frameWalletRight = null;
    target.frameWalletParent = null;
    target.btn_duihuan = null;
    target.activity_tab = null;
    target.viewpager = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    frameWalletRightClickView.setOnClickListener(null);
    frameWalletRightClickView = null;
    btnDuihuanClickView.setOnClickListener(null);
    btnDuihuanClickView = null;
  }
}
