/*
 * Connects MoneyInFragment's annotated fields to the views in its layout. The constructor looks up
 * each id in the given root view and assigns the result to the fragment's package-private field.
 * Through ButterKnife's findRequiredViewAsType, a missing id or a view of the wrong class raises
 * an error at bind time. unbind reverses this by setting every field to null, and it can be called
 * only once.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MoneyInFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MoneyInFragment target;

  @UiThread
  public MoneyInFragment_ViewBinding(MoneyInFragment target, View source) {
    this.target = target;

    // The quoted field description appears in ButterKnife's error message if this view is missing
    // or has the wrong type.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etMoneyInNums = Utils.findRequiredViewAsType(source, R.id.et_money_in_nums, "field 'etMoneyInNums'", EditText.class);
    target.tvMoneySelect = Utils.findRequiredViewAsType(source, R.id.tv_money_select, "field 'tvMoneySelect'", TextView.class);
    target.llMoneySelect = Utils.findRequiredViewAsType(source, R.id.ll_money_select, "field 'llMoneySelect'", LinearLayout.class);
    target.tvExchangeNewton = Utils.findRequiredViewAsType(source, R.id.tv_exchange_newton, "field 'tvExchangeNewton'", TextView.class);
    target.imgDomesticTransfer = Utils.findRequiredViewAsType(source, R.id.img_domestic_transfer, "field 'imgDomesticTransfer'", ImageView.class);
    target.imgInternationalTransfer = Utils.findRequiredViewAsType(source, R.id.img_international_transfer, "field 'imgInternationalTransfer'", ImageView.class);
    target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
    target.mLlBankcardTransfer = Utils.findRequiredViewAsType(source, R.id.ll_bankcard_transfer, "field 'mLlBankcardTransfer'", LinearLayout.class);
    target.mLlAlipayTransfer = Utils.findRequiredViewAsType(source, R.id.ll_alipay_transfer, "field 'mLlAlipayTransfer'", LinearLayout.class);
    target.mEtMoneyNotes = Utils.findRequiredViewAsType(source, R.id.et_money_Notes, "field 'mEtMoneyNotes'", EditText.class);
    target.mTvTypeBanktext = Utils.findRequiredViewAsType(source, R.id.tv_type_banktext, "field 'mTvTypeBanktext'", TextView.class);
    target.mTvTypeAplipaytext = Utils.findRequiredViewAsType(source, R.id.tv_type_aplipaytext, "field 'mTvTypeAplipaytext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the released view tree, so any
    // later use of them fails with a NullPointerException.
    target.btnNext = null;
    target.etMoneyInNums = null;
    target.tvMoneySelect = null;
    target.llMoneySelect = null;
    target.tvExchangeNewton = null;
    target.imgDomesticTransfer = null;
    target.imgInternationalTransfer = null;
    target.imgZfb = null;
    target.progress = null;
    target.mLlBankcardTransfer = null;
    target.mLlAlipayTransfer = null;
    target.mEtMoneyNotes = null;
    target.mTvTypeBanktext = null;
    target.mTvTypeAplipaytext = null;
  }
}
