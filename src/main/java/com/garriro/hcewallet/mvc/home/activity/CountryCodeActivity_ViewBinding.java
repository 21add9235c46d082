/*
 * Binds CountryCodeActivity's annotated view fields to views found by id under a root view, and
 * clears them again in unbind. Each lookup is required, so a missing id or a wrong type fails at
 * bind time with a message naming the field. The one-argument constructor searches the window's
 * decor view, so the layout has to be set before binding.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  private CountryCodeActivity target;

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.activity_code_bar, "field 'mBar'");
    // findRequiredViewAsType also checks the view's class, so changing a view's type in the layout
    // without changing the field fails here.
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_code_title, "field 'mTitleParent'", RelativeLayout.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.activity_code_rl_out, "field 'out'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", ListView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeActivity target = this.target;
    // A second unbind throws; target is set to null right after this check, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
    target.etSearch = null;
    target.btnDelete = null;
    target.lvContacts = null;
    target.srlRefresh = null;
  }
}
