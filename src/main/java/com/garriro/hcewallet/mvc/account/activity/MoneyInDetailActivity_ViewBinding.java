/*
 * Connects MoneyInDetailActivity's annotated view fields to views from a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Every field is looked up by resource id and checked against its declared type. unbind may
 * run only once per binding.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MoneyInDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; a null value here marks the binding as already cleared.
   */
  private MoneyInDetailActivity target;

  @UiThread
  public MoneyInDetailActivity_ViewBinding(MoneyInDetailActivity target) {
    // The decor view is the window's top view, so any id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInDetailActivity_ViewBinding(MoneyInDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view has another
    // class. The quoted text names the field in that error.
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvZfbAccountName = Utils.findRequiredViewAsType(source, R.id.tv_zfb_account_name, "field 'tvZfbAccountName'", TextView.class);
    target.tvZfbInNums = Utils.findRequiredViewAsType(source, R.id.tv_zfb_in_nums, "field 'tvZfbInNums'", TextView.class);
    target.tvZfbNotes = Utils.findRequiredViewAsType(source, R.id.tv_zfb_notes, "field 'tvZfbNotes'", TextView.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.tvBankAccountPeople = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_people, "field 'tvBankAccountPeople'", TextView.class);
    target.tvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_name, "field 'tvBankAccountName'", TextView.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
    target.tvBankInNums = Utils.findRequiredViewAsType(source, R.id.tv_bank_in_nums, "field 'tvBankInNums'", TextView.class);
    target.tvBankNotes = Utils.findRequiredViewAsType(source, R.id.tv_bank_notes, "field 'tvBankNotes'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then the field is nulled, so a second call hits the null check and
    // throws instead of clearing twice.
    MoneyInDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding views after unbinding.
    target.tvMoneyType = null;
    target.tvZfbAccountName = null;
    target.tvZfbInNums = null;
    target.tvZfbNotes = null;
    target.llZfb = null;
    target.tvBankAccountPeople = null;
    target.tvBankAccountName = null;
    target.tvOpenBank = null;
    target.tvBankInNums = null;
    target.tvBankNotes = null;
    target.llBank = null;
  }
}
