/*
 * Binds the activity's two RelativeLayout fields to their views by id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, and each binding can be
 * unbound only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ContactCustomerServiceActivity_ViewBinding implements Unbinder {
  private ContactCustomerServiceActivity target;

  @UiThread
  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target,
                                                    View source) {
    this.target = target;

    target.mRlCallmi = Utils.findRequiredViewAsType(source, R.id.rl_callmi, "field 'mRlCallmi'", RelativeLayout.class);
    target.mRlCallEr = Utils.findRequiredViewAsType(source, R.id.rl_call_er, "field 'mRlCallEr'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCustomerServiceActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCallmi = null;
    target.mRlCallEr = null;
  }
}
