/*
 * Fills and clears the seven @BindView fields of AddBankAddressActivity. The constructor resolves
 * each id under a root view, casting where the field has a widget type, and unbind nulls each
 * field again. A missing id or a mismatched view type throws during construction, so the layout
 * must carry every bound id.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class AddBankAddressActivity_ViewBinding implements Unbinder {
  private AddBankAddressActivity target;

  @UiThread
  public AddBankAddressActivity_ViewBinding(AddBankAddressActivity target) {
    // The single-argument form searches the window's decor view, so the content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankAddressActivity_ViewBinding(AddBankAddressActivity target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.activity_bank_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_bank_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_bank_rl_out, "field 'mOut'", RelativeLayout.class);
    // et_real_name is cast only to TextView here, so the layout may use a TextView or any subclass
    // of it for that id.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_open_account, "field 'etOpenAccount'", EditText.class);
    target.btSet = Utils.findRequiredViewAsType(source, R.id.bt_set, "field 'btSet'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankAddressActivity target = this.target;
    // unbind works once; calling it again throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.mOut = null;
    target.etRealName = null;
    target.etAccount = null;
    target.etOpenAccount = null;
    target.btSet = null;
  }
}
