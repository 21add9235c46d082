/*
 * Butter Knife binding for AddZFBAccountActivity. It finds the account field, clear icon and
 * confirm button under source and assigns them to the activity's fields. It wires no clicks,
 * because the activity attaches its own listeners in initListener. unbind clears those fields and
 * throws if it is called twice.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class AddZFBAccountActivity_ViewBinding implements Unbinder {
  private AddZFBAccountActivity target;

  @UiThread
  public AddZFBAccountActivity_ViewBinding(AddZFBAccountActivity target) {
    // With no explicit root, lookups use the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZFBAccountActivity_ViewBinding(AddZFBAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
    target.mIvCleantext = Utils.findRequiredViewAsType(source, R.id.iv_cleantext, "field 'mIvCleantext'", ImageView.class);
    target.btnAddOk = Utils.findRequiredViewAsType(source, R.id.btn_add_ok, "field 'btnAddOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZFBAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etZfbAccount = null;
    target.mIvCleantext = null;
    target.btnAddOk = null;
  }
}
