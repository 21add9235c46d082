/*
 * Connects a VirtualCoinOutActivity to its layout. The constructor finds each required view by id
 * in the source view, casts it to the field's type and stores it on the activity. The four
 * clickable views (out, menu, rlCoinType, btnScan) also get a debouncing click listener that
 * forwards to target.onClick. Those four views are kept in this object so that unbind can detach
 * their listeners later. Call unbind at most once after construction; it clears the activity's
 * view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class VirtualCoinOutActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private VirtualCoinOutActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; menuView, rlCoinTypeView and
   * btnScanView below serve the same purpose for their views.
   */
  private View outView;

  private View menuView;

  private View rlCoinTypeView;

  private View btnScanView;

  @UiThread
  public VirtualCoinOutActivity_ViewBinding(VirtualCoinOutActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualCoinOutActivity_ViewBinding(final VirtualCoinOutActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source, and the quoted string names the
    // field in that error.
    target.mBar = Utils.findRequiredView(source, R.id.activity_account_out_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_account_out_title, "field 'mTitleParent'", RelativeLayout.class);
    View view;
    // The view is looked up once as a plain View so the same instance can be cast for the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.activity_account_out_out, "field 'out' and method 'onClick'");
    target.out = Utils.castView(view, R.id.activity_account_out_out, "field 'out'", RelativeLayout.class);
    outView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onClick, which must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_out_menu, "field 'menu' and method 'onClick'");
    target.menu = Utils.castView(view, R.id.activity_account_out_menu, "field 'menu'", RelativeLayout.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoinType = Utils.findRequiredViewAsType(source, R.id.tv_coin_type, "field 'tvCoinType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coin_type, "field 'rlCoinType' and method 'onClick'");
    target.rlCoinType = Utils.castView(view, R.id.rl_coin_type, "field 'rlCoinType'", RelativeLayout.class);
    rlCoinTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTransactionAddress = Utils.findRequiredViewAsType(source, R.id.et_transaction_address, "field 'etTransactionAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onClick'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTransactionNums = Utils.findRequiredViewAsType(source, R.id.et_transaction_nums, "field 'etTransactionNums'", EditText.class);
    target.etTransactionPassword = Utils.findRequiredViewAsType(source, R.id.et_transaction_password, "field 'etTransactionPassword'", EditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.btnConfirmTransfer = Utils.findRequiredViewAsType(source, R.id.btn_confirm_transfer, "field 'btnConfirmTransfer'", Button.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.imgPwSeeHide = Utils.findRequiredViewAsType(source, R.id.img_pw_see_hide, "field 'imgPwSeeHide'", ImageView.class);
    target.rlAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRateShow = Utils.findRequiredViewAsType(source, R.id.tv_rate_show, "field 'tvRateShow'", TextView.class);
    target.btnVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_verify_code, "field 'btnVerifyCode'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code, "field 'mEtCaptcha'", EditText.class);
    target.mIvCaptchaCodeShow = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so any later call fails the
    // null check and throws.
    VirtualCoinOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it no longer holds views after unbinding.
    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
    target.menu = null;
    target.tvCoinType = null;
    target.rlCoinType = null;
    target.etTransactionAddress = null;
    target.btnScan = null;
    target.etTransactionNums = null;
    target.etTransactionPassword = null;
    target.tvFee = null;
    target.btnConfirmTransfer = null;
    target.tvUnit = null;
    target.imgPwSeeHide = null;
    target.rlAddAddress = null;
    target.tv3 = null;
    target.tvBalance = null;
    target.tvRateShow = null;
    target.btnVerifyCode = null;
    target.etVerifyCode = null;
    target.mEtCaptcha = null;
    target.mIvCaptchaCodeShow = null;

    // Listeners are removed through the views stored here, because the activity's fields were
    // already nulled above.
    outView.setOnClickListener(null);
    outView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    rlCoinTypeView.setOnClickListener(null);
    rlCoinTypeView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
