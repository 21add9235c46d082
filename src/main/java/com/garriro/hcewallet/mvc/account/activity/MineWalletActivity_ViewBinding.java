/*
 * Binds MineWalletActivity's annotated fields and its three click targets to views. The
 * two-argument constructor looks up each id under source and fails with a message naming the field
 * if a view is missing or of the wrong type. The right-hand control, the exchange button and the
 * back area all forward clicks to target.onClick. Each of these views is kept so unbind can detach
 * its listener. unbind nulls every bound field and may run only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  /**
   * This and the next two fields hold the three views given click listeners, in the order
   * right-hand control, exchange button, back area.
   */
  private View view2131231266;

  private View view2131230975;

  private View view2131231476;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    target.frameWalletBar = Utils.findRequiredView(source, R.id.frame_wallet_bar, "field 'frameWalletBar'");
    // A single lookup serves both the field and the click handler, and castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.frame_wallet_right, "field 'frameWalletRight' and method 'onClick'");
    target.frameWalletRight = Utils.castView(view, R.id.frame_wallet_right, "field 'frameWalletRight'", RelativeLayout.class);
    view2131231266 = view;
    // Each of the three debouncing listeners forwards to the same target.onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_duihuan, "field 'btn_duihuan' and method 'onClick'");
    target.btn_duihuan = Utils.castView(view, R.id.btn_duihuan, "field 'btn_duihuan'", Button.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_tab = Utils.findRequiredViewAsType(source, R.id.activity_tab, "field 'activity_tab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameWalletBar = null;
    target.frameWalletRight = null;
    target.btn_duihuan = null;
    target.activity_tab = null;
    target.viewpager = null;
    target.ll_back = null;

    // Each listener is removed so the views stop referencing the listeners that hold target.
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
  }
}
