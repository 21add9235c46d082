/*
 * Connects VirtualCoinInFragment's annotated fields to views in its inflated layout and routes
 * clicks from six of them to target.onClick. The constructor looks up each view by id, checks its
 * type and assigns the field. For each clickable view it also installs a debouncing listener and
 * keeps the view so unbind can detach it. unbind may run only once: it nulls every bound field,
 * removes the six listeners and drops the stored views, and a second call throws
 * IllegalStateException.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class VirtualCoinInFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null marks bindings already released.
   */
  private VirtualCoinInFragment target;

  /**
   * The six view fields below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131230784;

  private View view2131231332;

  private View view2131232152;

  private View view2131230782;

  private View view2131230972;

  private View view2131230974;

  @UiThread
  public VirtualCoinInFragment_ViewBinding(final VirtualCoinInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has a different type. The quoted text names the field in that error.
    target.mBar = Utils.findRequiredView(source, R.id.activity_account_in_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_account_in_title, "field 'mTitleParent'", RelativeLayout.class);
    // This view is both a bound field and a click source: it is looked up once, cast for the
    // field, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_account_in_out, "field 'out' and method 'onClick'");
    target.out = Utils.castView(view, R.id.activity_account_in_out, "field 'out'", RelativeLayout.class);
    view2131230784 = view;
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // then calls doClick. Every such listener forwards to the single onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_in_menu, "field 'menu' and method 'onClick'");
    target.menu = Utils.castView(view, R.id.activity_account_in_menu, "field 'menu'", ImageView.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_coin, "field 'tvSelectCoin' and method 'onClick'");
    target.tvSelectCoin = Utils.castView(view, R.id.tv_select_coin, "field 'tvSelectCoin'", ImageView.class);
    view2131232152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_address, "field 'imgAddress' and method 'onClick'");
    target.imgAddress = Utils.castView(view, R.id.img_address, "field 'imgAddress'", ImageView.class);
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_address, "field 'btnCopyAddress' and method 'onClick'");
    target.btnCopyAddress = Utils.castView(view, R.id.btn_copy_address, "field 'btnCopyAddress'", Button.class);
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields and get no click listener.
    target.canUseWallet = Utils.findRequiredViewAsType(source, R.id.tv_can_use_wallet, "field 'canUseWallet'", TextView.class);
    target.bussisWallet = Utils.findRequiredViewAsType(source, R.id.tv_bussis_wallet, "field 'bussisWallet'", TextView.class);
    target.lockWllet = Utils.findRequiredViewAsType(source, R.id.tv_lock_wallet, "field 'lockWllet'", TextView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tv_coinsymbol_01 = Utils.findRequiredViewAsType(source, R.id.tv_coinsymbol_01, "field 'tv_coinsymbol_01'", TextView.class);
    target.tv_coinsymbol_02 = Utils.findRequiredViewAsType(source, R.id.tv_coinsymbol_02, "field 'tv_coinsymbol_02'", TextView.class);
    target.tv_coinsymbol_03 = Utils.findRequiredViewAsType(source, R.id.tv_coinsymbol_03, "field 'tv_coinsymbol_03'", TextView.class);
    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code_ll, "field 'qr_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_down_address, "field 'btnDownAddress' and method 'onClick'");
    target.btnDownAddress = Utils.castView(view, R.id.btn_down_address, "field 'btnDownAddress'", Button.class);
    view2131230974 = view;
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
    VirtualCoinInFragment target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
    target.menu = null;
    target.tvSelectCoin = null;
    target.imgAddress = null;
    target.btnCopyAddress = null;
    target.btnDownAddress = null;
    target.canUseWallet = null;
    target.bussisWallet = null;
    target.lockWllet = null;
    target.tvTitleText = null;
    target.tv_coinsymbol_01 = null;
    target.tv_coinsymbol_02 = null;
    target.tv_coinsymbol_03 = null;
    target.qr_code = null;

    // Detaching each listener stops the views from keeping a path back to the released fragment.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131232152.setOnClickListener(null);
    view2131232152 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
