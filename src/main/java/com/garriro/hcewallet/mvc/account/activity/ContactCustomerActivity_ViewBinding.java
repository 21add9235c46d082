/*
 * Connects the phone icon and phone number views of ContactCustomerActivity's layout to its
 * annotated fields and clears them again. Each view must exist with the expected type. unbind
 * nulls both fields and throws if called a second time.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ContactCustomerActivity_ViewBinding implements Unbinder {
  private ContactCustomerActivity target;

  @UiThread
  public ContactCustomerActivity_ViewBinding(ContactCustomerActivity target) {
    // Uses the activity's window decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCustomerActivity_ViewBinding(ContactCustomerActivity target, View source) {
    this.target = target;

    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhone = null;
    target.tvPhone = null;
  }
}
