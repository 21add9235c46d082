/*
 * Connects VirtualCoinInActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id under a root view and assigns it to the matching activity
 * field. For six clickable views it also keeps a reference and installs a listener that forwards
 * the click to the activity's onClick. unbind reverses this by clearing the activity's fields and
 * detaching those six listeners, and it may run only once per binding.
 */
package com.garriro.hcewallet.mvc.account.activity;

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

public class VirtualCoinInActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private VirtualCoinInActivity target;

  /**
   * One such field for each of the six clickable views, kept so unbind can remove their listeners.
   */
  private View view2131230784;

  private View view2131230782;

  private View view2131232152;

  private View view2131231332;

  private View view2131230972;

  private View view2131230974;

  /**
   * Binds against the activity window's decor view, so views are found anywhere in the activity's
   * content.
   */
  @UiThread
  public VirtualCoinInActivity_ViewBinding(VirtualCoinInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an exception naming the field when the layout lacks the id or
   * holds a view of another type, so a layout mismatch fails here instead of leaving a null field.
   */
  @UiThread
  public VirtualCoinInActivity_ViewBinding(final VirtualCoinInActivity target, View source) {
    this.target = target;

    View view;
    target.mBar = Utils.findRequiredView(source, R.id.activity_account_in_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_account_in_title, "field 'mTitleParent'", RelativeLayout.class);
    // The view is found once, cast for the field and kept for the listener. The listener passes
    // the clicked view, so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.activity_account_in_out, "field 'out' and method 'onClick'");
    target.out = Utils.castView(view, R.id.activity_account_in_out, "field 'out'", RelativeLayout.class);
    view2131230784 = view;
    // DebouncingOnClickListener ignores clicks arriving before the previous click has finished
    // dispatching, so a quick double tap does not run an action twice.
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
    view = Utils.findRequiredView(source, R.id.btn_down_address, "field 'btnDownAddress' and method 'onClick'");
    target.btnDownAddress = Utils.castView(view, R.id.btn_down_address, "field 'btnDownAddress'", Button.class);
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as plain fields with no click handling.
    target.canUseWallet = Utils.findRequiredViewAsType(source, R.id.tv_can_use_wallet, "field 'canUseWallet'", TextView.class);
    target.bussisWallet = Utils.findRequiredViewAsType(source, R.id.tv_bussis_wallet, "field 'bussisWallet'", TextView.class);
    target.lockWllet = Utils.findRequiredViewAsType(source, R.id.tv_lock_wallet, "field 'lockWllet'", TextView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tv_coinsymbol_01 = Utils.findRequiredViewAsType(source, R.id.tv_coinsymbol_01, "field 'tv_coinsymbol_01'", TextView.class);
    target.tv_coinsymbol_02 = Utils.findRequiredViewAsType(source, R.id.tv_coinsymbol_02, "field 'tv_coinsymbol_02'", TextView.class);
    target.tv_coinsymbol_03 = Utils.findRequiredViewAsType(source, R.id.tv_coinsymbol_03, "field 'tv_coinsymbol_03'", TextView.class);
    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code_ll, "field 'qr_code'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any field, so a second call hits the null check and throws.
    VirtualCoinInActivity target = this.target;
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

    // Detaching the listeners stops these views from calling into the activity after unbinding.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131232152.setOnClickListener(null);
    view2131232152 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
