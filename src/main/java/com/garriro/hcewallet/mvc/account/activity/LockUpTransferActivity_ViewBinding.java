/*
 * Wires LockUpTransferActivity's layout views into the activity's fields and sends clicks on two
 * of them to its onClick. The two-argument constructor finds each required view in the source
 * hierarchy, casts it to the field's type and assigns it to the target. The two clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * target's fields are cleared. unbind may run once per instance; a second call throws.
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

public class LockUpTransferActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private LockUpTransferActivity target;

  /**
   * Holds the clickable view itself rather than reading it back from the target, because unbind
   * nulls the target's fields before it removes the listeners.
   */
  private View view2131231700;

  private View view2131231396;

  @UiThread
  public LockUpTransferActivity_ViewBinding(LockUpTransferActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockUpTransferActivity_ViewBinding(final LockUpTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that includes the quoted description if the id
    // is missing or the view has the wrong type, so layout and field declarations must stay in
    // step.
    target.tvCoinType = Utils.findRequiredViewAsType(source, R.id.tv_coin_type, "field 'tvCoinType'", TextView.class);
    // Looked up first as a plain View because the same instance both fills the field and receives
    // the listener; the cast follows separately.
    view = Utils.findRequiredView(source, R.id.rl_coin_type, "field 'rlCoinType' and method 'onClick'");
    target.rlCoinType = Utils.castView(view, R.id.rl_coin_type, "field 'rlCoinType'", RelativeLayout.class);
    view2131231700 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTransactionNums = Utils.findRequiredViewAsType(source, R.id.et_transaction_nums, "field 'etTransactionNums'", EditText.class);
    target.etTransactionPassword = Utils.findRequiredViewAsType(source, R.id.et_transaction_password, "field 'etTransactionPassword'", EditText.class);
    target.btnConfirmTransfer = Utils.findRequiredViewAsType(source, R.id.btn_confirm_transfer, "field 'btnConfirmTransfer'", Button.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.imgPwSeeHide = Utils.findRequiredViewAsType(source, R.id.img_pw_see_hide, "field 'imgPwSeeHide'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.btnVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_verify_code, "field 'btnVerifyCode'", Button.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha_image_code, "field 'mEtCaptcha'", EditText.class);
    target.mIvCaptchaCodeShow = Utils.findRequiredViewAsType(source, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    // mBar is stored as a plain View, so no cast is applied.
    target.mBar = Utils.findRequiredView(source, R.id.activity_paymethod_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_paymethod_title, "field 'mTitleParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTransferFee = Utils.findRequiredViewAsType(source, R.id.tv_transferFee, "field 'mTransferFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockUpTransferActivity target = this.target;
    // Guard against a second unbind: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields so this binding no longer holds the activity.
    this.target = null;

    target.tvCoinType = null;
    target.rlCoinType = null;
    target.etTransactionNums = null;
    target.etTransactionPassword = null;
    target.btnConfirmTransfer = null;
    target.tvUnit = null;
    target.imgPwSeeHide = null;
    target.tv3 = null;
    target.tvBalance = null;
    target.btnVerifyCode = null;
    target.etVerifyCode = null;
    target.mEtCaptcha = null;
    target.mIvCaptchaCodeShow = null;
    target.etUserName = null;
    target.mBar = null;
    target.mTitleParent = null;
    target.mBack = null;
    target.mTransferFee = null;

    // Listeners are detached through the saved views because the matching target fields were
    // already set to null above.
    view2131231700.setOnClickListener(null);
    view2131231700 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
  }
}
