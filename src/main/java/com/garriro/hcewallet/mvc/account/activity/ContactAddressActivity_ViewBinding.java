/*
 * Connects the four views of ContactAddressActivity's layout to its annotated fields and clears
 * them again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given view. Each lookup requires the view with that id to exist and to have the
 * expected type. unbind nulls the fields and may be called only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garriro.hcewallet.R;

public class ContactAddressActivity_ViewBinding implements Unbinder {
  private ContactAddressActivity target;

  @UiThread
  public ContactAddressActivity_ViewBinding(ContactAddressActivity target) {
    // Uses the activity's whole window as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAddressActivity_ViewBinding(ContactAddressActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", SwipeMenuListView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAddressActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnDelete = null;
    target.lvContacts = null;
    target.srlRefresh = null;
  }
}
